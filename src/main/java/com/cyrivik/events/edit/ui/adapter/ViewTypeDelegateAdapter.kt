/*
 * Contract for each per-type delegate: build a holder with the drag callback, bind an item to it,
 * and optionally clean up on recycle.
 */
package com.cyrivik.events.edit.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ViewTypeDelegateAdapter {

    fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit,
    ): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: EditAdvancedDescriptionViewType)

    /**
     * Default no-op; the adapter calls it only for holders this delegate bound.
     */
    fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        //do nothing for now
    }
}
