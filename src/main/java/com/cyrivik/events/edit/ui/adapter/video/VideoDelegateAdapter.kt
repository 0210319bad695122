/*
 * Creates and binds view holders for video entries in the same way as the Twitter delegate. It
 * also clears image loading when a holder is recycled. Holder and item are cast to the video
 * types, so only VideoItem entries may reach it.
 */
package com.cyrivik.events.edit.ui.adapter.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionVideoBinding
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.ViewTypeDelegateAdapter

class VideoDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            onStartDrag: (RecyclerView.ViewHolder) -> Unit
    ): RecyclerView.ViewHolder {
        val binding: EditAdvancedDescriptionVideoBinding = DataBindingUtil.inflate(inflater, R.layout.edit_advanced_description_video, parent, false)

        return VideoViewHolder(binding, onStartDrag)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: EditAdvancedDescriptionViewType) {
        (holder as VideoViewHolder).bind(item as VideoItem)
    }

    /**
     * Clearing the image request stops a pending load from filling a reused view with the previous
     * item's picture.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
       (holder as VideoViewHolder).reset()
    }
}
