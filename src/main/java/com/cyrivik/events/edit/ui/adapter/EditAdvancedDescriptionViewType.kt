/*
 * Serializable base for list items: id identifies an item for diffing, viewType selects its
 * delegate.
 */
package com.cyrivik.events.edit.ui.adapter

import java.io.Serializable

abstract class EditAdvancedDescriptionViewType(open val id: String) : Serializable {
    abstract val viewType: Int
    open fun isLoading() = false
    open fun isEmpty() = false
    open fun validate() {
    }
}
