/*
 * Binds DetailedEventScheduleItem rows to ItemRequestBinding views, each backed by its own
 * EventItemViewModel, and replaces the list contents through a DiffUtil diff. Row binding fills
 * the view model from the item and the constructor settings, then hands it to the binding. The
 * replacement diffs a snapshot of modelList before the list is swapped. Position lookup scans
 * whatever modelList holds at that moment.
 */
package com.cyrivik.requests

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.cyrivik.allcal.databinding.ItemRequestBinding
import com.cyrivik.common.adapter.base.GenericViewHolder
import com.cyrivik.common.adapter.schedule.ScheduleDataBoundAdapter
import com.cyrivik.common.data.model.schedule.SectionItem
import com.cyrivik.events.data.EventTextDefaults
import com.cyrivik.events.list.adapter.EventListActions
import com.cyrivik.events.list.model.EventItemCallback
import com.cyrivik.events.list.model.EventItemViewModel
import com.cyrivik.events.tickets.data.TicketTextDefaults
import com.cyrivik.events.ui.DetailedEventScheduleItem

class AllEventsRecyclerViewAdapter(
    private val ticketTextDefaults: TicketTextDefaults,
    private val eventTextDefaults: EventTextDefaults,
    private val layoutSizeSetting: Int,
    private val itemCallback: EventItemCallback,
    private val requestListener: RequestListener
) : ScheduleDataBoundAdapter() {

    override fun bindEventItem(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        // The inherited actions must be EventListActions, or this cast throws ClassCastException.
        val actions = actions as EventListActions
        val binding = viewHolder.dataBinding
        when (item) {
            is DetailedEventScheduleItem -> {
                binding as ItemRequestBinding
                // Keying by the item's generated id gives each row a distinct view model, and the
                // provider returns the same instance when that item is bound again.
                val viewModel = viewModelProvider.get(
                    item.generateIdForScheduleItem().toString(), EventItemViewModel::class.java
                )
                viewModel.bindEvent(
                    calId = null, calendarLink = null,
                    eventScheduleItem = item, ticketTextDefaults = ticketTextDefaults,
                    eventTextDefaults = eventTextDefaults
                )
                viewModel.setLayoutSize(layoutSizeSetting)
                viewModel.setItemCallback(itemCallback)
                binding.viewModel = viewModel
                binding.actions = actions
                binding.requestListener = requestListener
            }
        }
    }

    /**
     * Returns the first index whose DetailedEventScheduleItem id equals id, or -1. Other item
     * types give a null id and so never match.
     */
    fun getPositionById(id: String): Int {
        modelList.forEachIndexed { index, item ->
            val itemId = (item as? DetailedEventScheduleItem)?.id
            if (itemId == id) return index
        }
        return -1
    }

    fun dispatchUpdatedItems(newItems: List<SectionItem>) {
        // The old list is copied first because modelList is cleared before updates are dispatched,
        // and the diff must compare against the earlier contents.
        val diffResult =
            DiffUtil.calculateDiff(
                EventListDiffCb(
                    modelList.toList() as List<SectionItem>,
                    newItems
                )
            )
        dispatchUpdates(newItems, diffResult)
    }

    private fun dispatchUpdates(
        newItems: List<SectionItem>,
        diffResult: DiffUtil.DiffResult
    ) {

        // modelList must already hold the new items when notifications fire, since rebinding reads
        // positions from it.
        modelList.clear()
        modelList.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    class EventListDiffCb(private val oldItems: List<SectionItem>, private val newItems: List<SectionItem>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Matching sectionId identifies the same row, letting DiffUtil report moves and in-place
         * changes rather than removals and insertions.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].sectionId == newItems[newItemPosition].sectionId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Content comparison uses SectionItem equality, which decides whether a matched row is
            // rebound.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
