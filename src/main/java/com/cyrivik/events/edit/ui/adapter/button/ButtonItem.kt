package com.cyrivik.events.edit.ui.adapter.button

import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.TYPE_BUTTON

data class ButtonItem(
    override val id: String,
    var title: String = "",
    var url: String = "",
    var colorHex: String? = "",
) : EditAdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = TYPE_BUTTON

    private val partialProtocol = "http:"

    /**
     * A URL containing "http:" counts as having a protocol; an empty title takes the URL.
     */
    override fun validate() {
        // Prefix a missing protocol, then fall back to the URL as title
        if (!url.contains(partialProtocol) &&
            !url.contains("http://") &&
            !url.contains("https://")
        ) {
            url = "http://$url"
        }
        if (title.isEmpty()) {
            title = url
        }
    }

}
