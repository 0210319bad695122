/*
 * Binds a mixed list of search results to rows: String items are section header markers, event and
 * calendar rows each get a SearchItemViewModel from the provider, and hint rows bind the
 * SearchHint directly. getItemViewType picks a layout per item kind, and onBind casts the holder's
 * data binding to the matching binding class, so both methods must agree on that mapping. Every
 * non-header row receives the adapter's actions cast to SearchRecyclerActions.
 */
package com.cyrivik.calendar.search

import androidx.lifecycle.ViewModelProvider

import com.cyrivik.R
import com.cyrivik.allcal.databinding.SearchHeaderBinding
import com.cyrivik.allcal.databinding.SearchHintBinding
import com.cyrivik.allcal.databinding.SearchItemCalendarBinding
import com.cyrivik.allcal.databinding.SearchItemEventBinding
import com.cyrivik.calendar.search.db.SearchHint
import com.cyrivik.calendar.search.model.SearchItemViewModel
import com.cyrivik.common.adapter.base.GenericRecyclerAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder
import com.cyrivik.common.utils.get
import com.cyrivik.events.model.db.SearchCalendarItem
import com.cyrivik.events.model.db.SearchEventItem

/**
 * Recycler adapter for search results: section headers, events, calendars and recent search hints.
 * The adapter's actions have to be a {@link SearchRecyclerActions} implementation.
 */
internal class SearchRecyclerAdapter : GenericRecyclerAdapter() {

    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        when (item) {
            is String -> {
                val binding = viewHolder.dataBinding as SearchHeaderBinding
                // Headers are compared by value against the shared constants; a String matching
                // none of them leaves the title unchanged.
                if(item == SearchCalendarsHeaderType){
                    binding.title = viewHolder.itemView.resources.getString(R.string.community).toUpperCase()
                }else if(item == SearchEventHeaderType){
                    binding.title = viewHolder.itemView.resources.getString(R.string.events_label).toUpperCase()
                }
                else if(item == SearchHintHeaderType){
                    // Unlike the other two headers, the recent-searches title is not upper-cased.
                    binding.title = viewHolder.itemView.resources.getString(R.string.recent_searches)
                }
            }
            is SearchEventItem -> {
                val binding = viewHolder.dataBinding as SearchItemEventBinding
                // The view model is keyed by the event day's id, and setupWithEvent then fills it
                // from the current item.
                val viewModel = viewModelProvider.get(item.eventDay.id, SearchItemViewModel::class)
                viewModel.setupWithEvent(item)
                binding.viewModel = viewModel
                // Throws ClassCastException if the adapter's actions are not a
                // SearchRecyclerActions.
                binding.actions = actions as SearchRecyclerActions
            }
           is SearchCalendarItem -> {
                val binding = viewHolder.dataBinding as SearchItemCalendarBinding
                val viewModel = viewModelProvider.get(item.calendar.calendarId, SearchItemViewModel::class)
                viewModel.setupWithCalendar(item)
                binding.viewModel = viewModel
                binding.actions = actions as SearchRecyclerActions
            }
            is SearchHint -> {
                val binding = viewHolder.dataBinding as SearchHintBinding
                binding.actions = actions as SearchRecyclerActions
                binding.searchHint = item
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id serves as the view type, and any unmatched item falls back to the
        // header layout.
        return when (val item = getItem(position)) {
            // All three header constants share one layout; onBind picks the title text.
            SearchHintHeaderType, SearchEventHeaderType, SearchCalendarsHeaderType -> R.layout.search_header
            is SearchEventItem -> R.layout.search_item_event
            is SearchCalendarItem -> R.layout.search_item_calendar
            is SearchHint -> R.layout.search_hint
            else -> R.layout.search_header
        }
    }
}
