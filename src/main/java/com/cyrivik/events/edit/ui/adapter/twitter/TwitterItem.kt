package com.cyrivik.events.edit.ui.adapter.twitter

import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType

data class TwitterItem(
    override val id: String,
    var embeddedCode: String = ""
) : EditAdvancedDescriptionViewType(id) {
    /**
     * Must differ from every other item type's viewType so the delegate lookup picks this adapter.
     */
    override val viewType: Int get() = 7

    override fun isEmpty() = embeddedCode.isEmpty()
}
