/*
 * Shows an ordered list of advanced-description items in a RecyclerView by handing each view type
 * to its own delegate adapter. The init block registers one delegate per TYPE_ constant. Creating,
 * binding and recycling a view each look up the delegate by the item's viewType. A map remembers
 * which delegate bound each holder so that recycling reaches the same one. updateList diffs the
 * old and new items by id and by content, then replaces the contents of items.
 */
package com.cyrivik.events.edit.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.events.edit.ui.adapter.button.ButtonDelegateAdapter
import com.cyrivik.events.edit.ui.adapter.document.DocumentDelegateAdapter
import com.cyrivik.events.edit.ui.adapter.eventdetails.EventDetailsDelegateAdapter
import com.cyrivik.events.edit.ui.adapter.photo.PhotoDelegateAdapter
import com.cyrivik.events.edit.ui.adapter.text.TextDelegateAdapter
import com.cyrivik.events.edit.ui.adapter.twitter.TwitterDelegateAdapter
import com.cyrivik.events.edit.ui.adapter.video.VideoDelegateAdapter

class EditEventAdvancedDescriptionAdapter(
    private val listener: EditEventAdvancedDescriptionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Keyed by view type. onCreateViewHolder and onBindViewHolder use !!, so an item whose
     * viewType has no entry here throws NullPointerException.
     */
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()
    /**
     * Filled on each bind and overwritten when a holder is rebound, so onViewRecycled can route to
     * the right delegate; holders never bound are skipped by the ?. call.
     */
    private val viewTypeAdapters = mutableMapOf<RecyclerView.ViewHolder, ViewTypeDelegateAdapter>()
    var items: ArrayList<EditAdvancedDescriptionViewType> = arrayListOf()

    init {
        delegateAdapters.put(TYPE_EVENT_DETAILS, EventDetailsDelegateAdapter())
        delegateAdapters.put(TYPE_TEXT, TextDelegateAdapter())
        delegateAdapters.put(TYPE_PHOTO, PhotoDelegateAdapter())
        delegateAdapters.put(TYPE_DOCUMENT, DocumentDelegateAdapter())
        delegateAdapters.put(TYPE_VIDEO, VideoDelegateAdapter())
        // Only the button delegate receives the colour callback; every delegate gets onStartDrag
        // when it creates a holder.
        delegateAdapters.put(TYPE_BUTTON, ButtonDelegateAdapter(listener::onButtonColorChange))
        delegateAdapters.put(TYPE_TWITTER, TwitterDelegateAdapter())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateAdapters[viewType]!!.onCreateViewHolder(LayoutInflater.from(parent.context), parent, listener::onStartDrag)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val delegateAdapter = delegateAdapters[getItemViewType(position)]!!
        delegateAdapter.onBindViewHolder(holder, items[position])
        viewTypeAdapters[holder] = delegateAdapter
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        viewTypeAdapters[holder]?.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    class AdvancedDescriptionDiffUtilCallback(
        private val oldList: List<EditAdvancedDescriptionViewType>,
        private val newList: List<EditAdvancedDescriptionViewType>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        /**
         * Relies on equals of the concrete item types; a type without an overridden equals
         * compares by identity, so equal-looking copies count as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

    }

    fun updateList(newItems: List<EditAdvancedDescriptionViewType>) {
        // The callback holds a reference to items itself, so the diff must finish before items is
        // cleared below; clearing first would diff against an empty list.
        val diffResult = DiffUtil.calculateDiff(AdvancedDescriptionDiffUtilCallback(items, newItems))
        diffResult.dispatchUpdatesTo(this)
        // Contents are replaced in place, so anything holding the items reference sees the new
        // list.
        items.clear()
        items.addAll(newItems)
    }

}
