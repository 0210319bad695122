/*
 * Holds one photo entry with its local url, uploaded awsUrl and upload state, and reports itself
 * as loading until state becomes UPLOADED.
 */
package com.cyrivik.events.edit.ui.adapter.photo

import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.TYPE_PHOTO

data class PhotoItem(
    override val id: String = System.currentTimeMillis().toString(),
    var url: String,
    var awsUrl: String = "",
    var state: UploadState = UploadState.LOADING
) : EditAdvancedDescriptionViewType(id) {

    override fun isLoading() = state == UploadState.LOADING

    override val viewType: Int
        get() = TYPE_PHOTO

    enum class UploadState { LOADING, UPLOADED }
}
