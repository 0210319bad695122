package com.cyrivik.events.edit.ui.adapter.document

import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.TYPE_DOCUMENT

/**
 * A document row counts as loading until url is set, so a new upload starts with url null.
 */
data class DocumentItem(
    override val id: String,
    var title: String,
    var description: String,
    var fileName: String,
    var url: String? = null,
): EditAdvancedDescriptionViewType(id) {
    override val viewType: Int
        get() = TYPE_DOCUMENT

    override fun isLoading(): Boolean {
        return url == null
    }

    // Fixes one field per call: trims the title, else the description, else falls back to the file name.
    override fun validate() {
        val newTitle = title.trim()
        val newDescription = description.trim()
        // Only one fix is made per call, so a title and description needing trimming take two
        // calls.
        if (newTitle != title) {
            title = newTitle
        } else if (newDescription != description) {
            description = newDescription
        } else if (title.isEmpty()) {
            title = fileName
        }
    }
}
