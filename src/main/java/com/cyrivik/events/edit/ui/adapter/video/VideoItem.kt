/*
 * Describes one video entry with optional video and thumbnail URLs and an upload state. The state
 * defaults to LOADING, so isLoading stays true until a copy marked UPLOADED replaces it.
 */
package com.cyrivik.events.edit.ui.adapter.video

import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.TYPE_VIDEO

data class VideoItem(
    override val id: String = System.currentTimeMillis().toString(),
    val videoUrl: String? = null,
    val thumbnailUrl: String? = null,
    var previewUrl: String = "",
    val state: VideoItem.UploadState = VideoItem.UploadState.LOADING
) : EditAdvancedDescriptionViewType(id) {
    override val viewType: Int get() = TYPE_VIDEO
    enum class UploadState {
        LOADING,
        UPLOADED
    }

    override fun isLoading() = state == UploadState.LOADING
}
