/*
 * Holds one Twitter entry's embed code and reports TYPE_TWITTER as its view type. It counts as
 * empty while the code string has no characters.
 */
package com.cyrivik.events.edit.ui.adapter.twitter

import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.TYPE_TWITTER

data class TwitterItem(
    override val id: String,
    var embeddedCode: String = ""
) : EditAdvancedDescriptionViewType(id) {
    override val viewType: Int get() = TYPE_TWITTER

    override fun isEmpty() = embeddedCode.isEmpty()
}
