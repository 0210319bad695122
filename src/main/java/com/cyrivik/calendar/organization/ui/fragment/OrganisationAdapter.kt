/*
 * Paged list adapter that binds each calendar into an explore calendar card. It uses one layout
 * for every row. For each row it fetches a view model keyed by the calendar's id from the supplied
 * provider, loads the calendar into that view model, and attaches it to the card binding.
 */
package com.cyrivik.calendar.organization.ui.fragment

import androidx.lifecycle.ViewModelProvider

import com.cyrivik.R
import com.cyrivik.allcal.databinding.CardItemExploreCalendarBinding
import com.cyrivik.calendar.DefaultCalendarDiffCallback
import com.cyrivik.calendar.list.model.CalendarItemViewModel
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.adapter.base.GenericPagedAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder

class OrganisationAdapter :
        GenericPagedAdapter(DefaultCalendarDiffCallback) {

    /**
     * Returns the layout resource id as the view type, so every row shares one type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.card_item_explore_calendar
    }

    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        // Throws ClassCastException if the list holds anything but Calendar items.
        val calendar = item as Calendar
        val cardDataBinding = viewHolder.dataBinding as CardItemExploreCalendarBinding
        // ViewModelProvider returns the existing instance stored under a key, so each calendarId
        // keeps one view model across rebinds.
        val viewModel: CalendarItemViewModel = viewModelProvider.get(calendar.calendarId, CalendarItemViewModel::class.java)
        viewModel.setupCalendar(calendar)
        cardDataBinding.viewModel =  viewModel
    }
}
