/*
 * Receives reorder and delete requests from ItemTouchHelperCallback as adapter positions.
 */
package com.cyrivik.events.edit.ui.adapter

interface ItemTouchHelperListener {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onDeleteItem(position: Int)
}
