/*
 * Compares list items for DiffUtil, treating only Calendar instances as comparable: identity is
 * decided by calendarId and contents by equality, and subclasses may override either open hook
 * while the final overrides keep the type check.
 */
package com.cyrivik.calendar

import androidx.recyclerview.widget.DiffUtil
import com.cyrivik.calendar.model.db.Calendar

open class CalendarDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Any item that is not a Calendar yields false, so such items are always seen as different.
     */
    final override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem is Calendar && newItem is Calendar && areCalendarsTheSame(oldItem, newItem)

    final override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem is Calendar && newItem is Calendar && areCalendarsContentsTheSame(oldItem, newItem)

    open fun areCalendarsTheSame(oldItem: Calendar, newItem: Calendar): Boolean =
        oldItem.calendarId == newItem.calendarId

    open fun areCalendarsContentsTheSame(oldItem: Calendar, newItem: Calendar): Boolean = oldItem == newItem
}
