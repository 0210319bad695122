package com.cyrivik.events.edit.ui.adapter.text

import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType

data class TextItem(
    override val id: String,
    var text: String
) : EditAdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = 3

    /**
     * Only a zero-length string counts as empty; whitespace-only text does not.
     */
    override fun isEmpty() = text.isEmpty()
}
