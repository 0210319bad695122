package com.cyrivik.events.edit.ui

import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.allcal.databinding.ItemSelectRequestReceiverBinding
import com.cyrivik.events.edit.ui.model.RequestReceiverItemModel

/**
 * View holder for a request receiver item
 */
class ReqReceiverViewHolder(
        val binding: ItemSelectRequestReceiverBinding,
        val listener: ReceiverListListener
) : RecyclerView.ViewHolder(binding.root) {




    /**
     * Bind the item, the listener and the position to the item binding
     */
    fun bind(position: Int, item: RequestReceiverItemModel) {

        // The index is stored at bind time, so it stays stale if an item moves without being
        // re-bound.
        this.binding.itemModel = item
        this.binding.listener = this.listener
        this.binding.index = position
    }
}
