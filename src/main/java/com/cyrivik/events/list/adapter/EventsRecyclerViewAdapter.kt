/*
 * Binds DetailedEventScheduleItem rows to ItemRequestBinding layouts. Each row gets an
 * EventItemViewModel from the supplied ViewModelProvider, filled with the constructor's calendar,
 * text defaults, layout size, callback and request listener. The shared actions object must be an
 * EventListActions, because bindEventItem casts it. List changes go through dispatchUpdatedItems:
 * it diffs a snapshot of modelList against the new list, swaps modelList's contents and then
 * dispatches the diff, so RecyclerView animates only the rows that changed. Rows are treated as
 * the same item when their sectionId matches, and as unchanged when they are equal.
 */
package com.cyrivik.events.list.adapter

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.cyrivik.allcal.databinding.ItemRequestBinding
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.common.adapter.base.GenericViewHolder
import com.cyrivik.common.adapter.schedule.ScheduleDataBoundAdapter
import com.cyrivik.common.data.model.schedule.SectionItem
import com.cyrivik.events.data.EventTextDefaults
import com.cyrivik.events.list.model.EventItemCallback
import com.cyrivik.events.list.model.EventItemViewModel
import com.cyrivik.events.tickets.data.TicketTextDefaults
import com.cyrivik.events.ui.DetailedEventScheduleItem
import com.cyrivik.requests.RequestListener

class EventsRecyclerViewAdapter(
    val calendarId: String,
    val calendarLink: CalendarLink?,
    private val ticketTextDefaults: TicketTextDefaults,
    private val eventTextDefaults: EventTextDefaults,
    private val layoutSizeSetting: Int,
    private val itemCallback: EventItemCallback,
    private val requestListener: RequestListener
) : ScheduleDataBoundAdapter() {

    override fun bindEventItem(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        val actions = actions as EventListActions
        val binding = viewHolder.dataBinding
        // Items of any other type fall through the when and get no binding from this method.
        when (item) {
            is DetailedEventScheduleItem -> {
                (binding as ItemRequestBinding).apply {
                    // The view model is keyed by the schedule item's generated id, so rebinding
                    // the same item reuses its existing view model from the provider instead of
                    // creating a new one.
                    val viewModel = viewModelProvider.get(item.generateIdForScheduleItem().toString(), EventItemViewModel::class.java)
                    viewModel.bindEvent(calendarId, calendarLink, item, ticketTextDefaults, eventTextDefaults)
                    viewModel.setLayoutSize(layoutSizeSetting)
                    viewModel.setItemCallback(itemCallback)
                    setViewModel(viewModel)
                    setActions(actions)
                    setRequestListener(requestListener)
                }
            }
        }
    }

    /**
     * Scans modelList in order, and every entry advances pos, whether it is an event or not. The
     * result is therefore an adapter position, or -1 when no DetailedEventScheduleItem has that
     * id.
     */
    fun getPositionById(id: String): Int {
        var pos = 0
        modelList.forEach {
            if ((it as? DetailedEventScheduleItem)?.id == id) {
                return pos
            }
            pos++
        }
        return -1
    }

    fun dispatchUpdatedItems(newItems: List<SectionItem>) {
        // A snapshot of modelList is diffed against newItems, and calculateDiff runs synchronously
        // on the calling thread.
        val oldItems = ArrayList(modelList as List<SectionItem>)
        val diffUtilCallback = EventListDiffCb(oldItems, newItems)
        val result = DiffUtil.calculateDiff(diffUtilCallback)
        dispatchUpdates(newItems, diffResult = result)
    }

    private fun dispatchUpdates(newItems: List<SectionItem>, diffResult: DiffUtil.DiffResult) {
        // modelList must hold the new items before dispatchUpdatesTo issues its notify calls,
        // because RecyclerView reads the adapter's data while it rebinds.
        modelList.clear()
        modelList.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    class EventListDiffCb(
        oldItems: List<SectionItem?>,
        newItems: List<SectionItem?>
    ) : DiffUtil.Callback() {

        private val oldItems: List<SectionItem> = oldItems as List<SectionItem>
        private val newItems: List<SectionItem> = newItems as List<SectionItem>

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Identity is decided by sectionId alone, so an item whose sectionId is kept but whose
         * fields change counts as moved or changed rather than removed and inserted.
         */
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {

            val oldItem = oldItems[oldPosition]
            val newItem = newItems[newPosition]
            return oldItem.sectionId == newItem.sectionId
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {

            // Uses the items' equals, so a change to any compared field triggers a rebind of that
            // row.
            return oldItems[oldPosition] == newItems[newPosition]

        }
    }
}
