/*
 * Paged adapter that binds Calendar items into the card_item_my_calendar layout, giving each card
 * a CalendarItemViewModel. When a card is recycled, it clears the card's Glide image load.
 */
package com.cyrivik.calendar.followed.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.cyrivik.R
import com.cyrivik.allcal.databinding.CardItemMyCalendarBinding
import com.cyrivik.calendar.DefaultCalendarDiffCallback
import com.cyrivik.calendar.list.model.CalendarItemViewModel
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.adapter.base.GenericPagedAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder

class CommunityListAdapter : GenericPagedAdapter(DefaultCalendarDiffCallback) {

    override fun onBind(
        item: Any,
        viewHolder: GenericViewHolder,
        viewModelProvider: ViewModelProvider
    ) {
        if (item is Calendar) {
            // The key joins the prefix and the id, for example "MY_CALENDARS:42", so the same
            // calendar gets the same view model on every bind. Items that are not Calendars are
            // left unbound.
            val viewModel = viewModelProvider.get(
                VIEW_MODEL_KEY_PREFIX + item.calendarId, CalendarItemViewModel::class.java
            )
            viewModel.setupCalendar(item)
            with(viewHolder.dataBinding as CardItemMyCalendarBinding) {
                this.viewModel = viewModel
            }
        }
    }

    override fun onViewRecycled(viewHolder: GenericViewHolder) {
        with(viewHolder.dataBinding as CardItemMyCalendarBinding) {
            // The cast requires the image's context to be a LifecycleOwner, and clearing is
            // skipped once that lifecycle is destroyed.
            if ((imageCalendarPhoto.context as LifecycleOwner).lifecycle.currentState != Lifecycle.State.DESTROYED) {
                Glide.with(imageCalendarPhoto).clear(imageCalendarPhoto)
            }
        }
    }

    /**
     * Every position uses one layout, which matches the binding casts above.
     */
    override fun getItemViewType(position: Int) = R.layout.card_item_my_calendar

    companion object {
        private const val VIEW_MODEL_KEY_PREFIX = "MY_CALENDARS:"
    }
}
