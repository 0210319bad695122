package com.cyrivik.events.edit.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.allcal.databinding.ItemSelectRequestReceiverBinding
import com.cyrivik.events.edit.ui.model.RequestReceiverItemModel

/**
 * Adapter for a RecyclerView showing a list of request receivers
 */
class ReceiverListAdapter(
        private val listener: ReceiverListListener
) : RecyclerView.Adapter<ReqReceiverViewHolder>() {

    /**
     * Replaced in place by updateList, never reassigned there, so holders and the diff callback
     * see one list.
     */
    var items: ArrayList<RequestReceiverItemModel> = ArrayList<RequestReceiverItemModel>()

    /**
     * Implementation of [RecyclerView.Adapter.itemCount]
     */
    override fun getItemCount() = this.items.size

    /**
     * Implementation of [RecyclerView.Adapter.onCreateViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReqReceiverViewHolder {

        // Inflates from the parent's context so the row gets the RecyclerView's theme.
        val layoutInflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because the RecyclerView attaches the row itself.
        val itemBinding = DataBindingUtil
                .inflate<ItemSelectRequestReceiverBinding>(layoutInflater, R.layout.item_select_request_receiver, parent, false)

        return ReqReceiverViewHolder(itemBinding, this.listener)
    }

    /**
     * Implementation of [RecyclerView.Adapter.onBindViewHolder]. A [RecyclerView] will call this method to
     * set up [ViewHolder] to a certain position. Here we set the receiver item for this position
     * to the [ViewHolder]
     */
    override fun onBindViewHolder(holder: ReqReceiverViewHolder, position: Int) {

        // Throws IndexOutOfBoundsException if position is outside items.
        val item = this.items[position]

        // The position is stored in the binding so selection can report the index to the listener.
        holder.bind(position, item)

    }

    /**
     * Update items in this adapter and animate additional / removed / relocated items
     */
    fun updateList(newItems: List<RequestReceiverItemModel>) {

        // The callback reads items directly, so the diff must be computed before items is cleared
        // below.
        val diffResult = DiffUtil
                .calculateDiff(RequestReceiverItemDiffUtilCallback(this.items, newItems))

        // Dispatches before the contents are swapped; both the diff and the swap run synchronously
        // on the calling thread, so nothing observes the list in between.
        diffResult.dispatchUpdatesTo(this)

        // With an empty newItems the list ends up empty and every old row is animated out.
        this.items.clear()
        this.items.addAll(newItems)
    }

    /**
     * Implementation of [RecyclerView.Adapter.getItemViewType]. Returns the layout id
     */
    override fun getItemViewType(position: Int): Int {
        // There is a single row layout, so its layout id works as the only view type.
        return R.layout.item_select_request_receiver
    }

    /**
     * Implementation of [DiffUtil.Callback]. Responsible for calculating the diff between two lists
     */
    class RequestReceiverItemDiffUtilCallback(
            private val oldList: List<RequestReceiverItemModel>,
            private val newList: List<RequestReceiverItemModel>
    ) : DiffUtil.Callback() {

        /**
         * Implementation of [DiffUtil.Callback.areItemsTheSame].
         * Items must have same id
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                this.oldList[oldItemPosition].id == this.newList[newItemPosition].id

        /**
         * Implementation of [DiffUtil.Callback.getOldListSize]
         */
        override fun getOldListSize() = this.oldList.size

        /**
         * Implementation of [DiffUtil.Callback.getNewListSize]
         */
        override fun getNewListSize() = this.newList.size

        /**
         * Implementation of [DiffUtil.Callback.areContentsTheSame]
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                this.oldList[oldItemPosition] == this.newList[newItemPosition]
    }
}
