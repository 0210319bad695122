/*
 * Shows a VideoItem through data binding and reports its upload state to callers that check
 * FileViewHolder. reset clears the video view's image load when the holder is recycled.
 */
package com.cyrivik.events.edit.ui.adapter.video

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionVideoBinding
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder
import com.cyrivik.events.edit.ui.adapter.FileViewHolder

class VideoViewHolder(
    val binding: EditAdvancedDescriptionVideoBinding,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag), FileViewHolder {
    /**
     * Refreshed on each bind from the item's state, so it reflects the last bound item and is
     * false before the first bind.
     */
    private var isUploading: Boolean = false
    override fun isUploading() = isUploading
    override fun onBind(item: EditAdvancedDescriptionViewType) {
        item as VideoItem
        isUploading = item.isLoading()
        binding.mediaItem = item
    }

    fun reset() {
      // Cancels and clears any Glide request targeting the video view, so a recycled holder does
      // not show a stale image.
      Glide.with(binding.editAdVideo.context.applicationContext).clear(binding.editAdVideo)
    }
}
