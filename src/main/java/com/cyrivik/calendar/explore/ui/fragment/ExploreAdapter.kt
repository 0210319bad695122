/*
 * Binds each paged Calendar to an explore card and gives every card a CalendarItemViewModel taken
 * from the supplied provider. All rows share one layout, which also serves as the view type.
 */
package com.cyrivik.calendar.explore.ui.fragment

import androidx.lifecycle.ViewModelProvider

import com.cyrivik.R
import com.cyrivik.allcal.databinding.CardItemExploreCalendarBinding
import com.cyrivik.calendar.DefaultCalendarDiffCallback
import com.cyrivik.calendar.list.model.CalendarItemViewModel
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.adapter.base.GenericPagedAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder

class ExploreAdapter : GenericPagedAdapter(DefaultCalendarDiffCallback) {

    override fun onBind(item: Any, holder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        item as Calendar
        // Retrieve or create view model
        val binding = holder.dataBinding as CardItemExploreCalendarBinding
        // Keys are per calendar, so id 42 gives "EXPLORE:42". Rebinding the same calendar gets
        // back the same view model from the provider instead of a new one.
        val viewModel = viewModelProvider.get(VIEW_MODEL_KEY_PREFIX + item.calendarId, CalendarItemViewModel::class.java)
        viewModel.setupCalendar(item)
        binding.apply {
            this.viewModel = viewModel
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.card_item_explore_calendar
    }

    companion object {
        private const val VIEW_MODEL_KEY_PREFIX = "EXPLORE:"
    }
}
