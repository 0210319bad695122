package com.cyrivik.common.adapter.description

import android.view.View
import androidx.core.view.isVisible
import com.cyrivik.allcal.databinding.AttachmentTypeVideoBinding
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.AttachmentItem

/**
 * Shows a video attachment's thumbnail with a play button; the button plays the video in the row
 * through the shared manager, and the thumbnail returns when it stops.
 */
internal class VideoViewHolder(
    private val binding: AttachmentTypeVideoBinding,
    private val videoStateManager: VideoStateManager
) : AdvancedDescriptionAdapter.BaseADViewHolder(binding.root) {

    override fun bind(attachment: AdvancedDescriptionViewType) {
        // Smart cast. It throws ClassCastException if this holder is given any other view type.
        attachment as AttachmentItem
        // A row rebound to another attachment stops the video it was playing.
        videoStateManager.stop(binding.descriptionVideo)
        binding.videoAttachment = attachment
        // Applies the bindings now, so the new thumbnail is shown before the row is laid out.
        binding.executePendingBindings()
        // This shows the play button too, so the url check below must come after it.
        showThumbnail(true)
        // Without a url there is nothing to play, so no play button.
        binding.thumbPlay.isVisible = attachment.url != null
        binding.thumbPlay.setOnClickListener {
            // The click handler checks the url again. If there is none, nothing plays and the
            // thumbnail stays.
            val url = attachment.url ?: return@setOnClickListener
            showThumbnail(false)
            // onStopped brings the thumbnail back when another row takes the player or this row is
            // stopped.
            videoStateManager.play(binding.descriptionVideo, url) { showThumbnail(true) }
        }
    }

    override fun unbind() {
        // Stops only if this row's view holds the player. Other rows keep playing.
        videoStateManager.stop(binding.descriptionVideo)
    }

    private fun showThumbnail(show: Boolean) {
        binding.thumbnail.isVisible = show
        binding.thumbPlay.isVisible = show
        binding.playerContainer.visibility = if (show) View.GONE else View.VISIBLE
    }
}
