package com.cyrivik.events.edit.ui

/**
 * Interface describing an action performed on a specific item of a recycler view representing
 * a list of receivers
 */
interface ReceiverListListener {

    /**
     * Item at [itemIndex] of the recycler view was selected.
     */
    fun onItemSelected(itemIndex: Int)
}
