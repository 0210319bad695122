/*
 * Callbacks from holders and delegates: drag start from the rearrange handle, and button colour
 * changes.
 */
package com.cyrivik.events.edit.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.events.edit.ui.adapter.button.ButtonItem

interface EditEventAdvancedDescriptionListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)

    fun onButtonColorChange(item: ButtonItem, hexCode: String)
}
