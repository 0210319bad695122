/*
 * Shows one PhotoItem through data binding and records whether it was still loading when bound,
 * which answers FileViewHolder's isUploading. Its reset clears the Glide request on the photo view
 * when the row is recycled.
 */
package com.cyrivik.events.edit.ui.adapter.photo

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionPhotoBinding
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder
import com.cyrivik.events.edit.ui.adapter.FileViewHolder

class PhotoViewHolder(
    val binding: EditAdvancedDescriptionPhotoBinding,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag),
    FileViewHolder {

    /**
     * This is a snapshot taken in onBind, so it does not follow later changes to the item's state.
     */
    private var isUploading: Boolean = false
    override fun isUploading() = isUploading

    override fun onBind(item: EditAdvancedDescriptionViewType) {
        val photoItem = item as PhotoItem
        isUploading = item.isLoading()
        binding.mediaItem = photoItem
    }

    fun reset() {
        // Glide's clear cancels any running request for this view and releases the image it shows.
        Glide.with(binding.editAdPhoto.context.applicationContext).clear(binding.editAdPhoto)
    }
}
