/*
 * Holds one text entry with its editable text, counts as empty when the text has no characters,
 * and reports TYPE_TEXT as its view type.
 */
package com.cyrivik.events.edit.ui.adapter.text

import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.TYPE_TEXT

data class TextItem(
    override val id: String,
    var text: String
) : EditAdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = TYPE_TEXT

    override fun isEmpty() = text.isEmpty()
}
