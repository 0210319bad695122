/*
 * Binds a list of section headers and calendar link rows, with each row's view type taken from its
 * item's type. An update replaces the whole list.
 */
package com.cyrivik.events.adapter

import androidx.lifecycle.ViewModelProvider

import com.cyrivik.allcal.databinding.ItemCalendarLinkBinding
import com.cyrivik.allcal.databinding.SectionHeaderCalendarLinksBinding
import com.cyrivik.common.adapter.base.GenericRecyclerAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder
import com.cyrivik.common.adapter.base.TypedRecyclerItem
import com.cyrivik.events.activities.EventLinkingActions
import com.cyrivik.events.model.LinkListingItemViewModel

class EventLinkingAdapter : GenericRecyclerAdapter() {

    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        when (item) {
            is HeaderLinkListingItem -> {
                (viewHolder.dataBinding as SectionHeaderCalendarLinksBinding).apply {
                    textSectionTitle.text = item.name
                }
            }
            is CalendarLinkListingItem -> {
                (viewHolder.dataBinding as ItemCalendarLinkBinding).apply {
                    // The adapter's shared actions must be EventLinkingActions, or this cast
                    // throws.
                    actions = this@EventLinkingAdapter.actions as EventLinkingActions

                    // Keying the provider by calendarId gives one view model per calendar, reused
                    // across rebinds; init runs again on every bind.
                    val viewModel: LinkListingItemViewModel = viewModelProvider[item.calendarId, LinkListingItemViewModel::class.java].apply {
                        init(item)
                    }

                    this.viewModel = viewModel
                }
            }
        }
    }

    /**
     * Each item's type is its layout resource id, so items sharing a layout share a view type.
     */
    override fun getItemViewType(position: Int) = (modelList[position] as TypedRecyclerItem).type

    fun updateCalendarLinkList(items: List<TypedRecyclerItem>?) {
        // A null list leaves the current rows unchanged.
        if (items != null) {
            modelList.clear()
            modelList.addAll(items)
            notifyDataSetChanged()
        }
    }

}
