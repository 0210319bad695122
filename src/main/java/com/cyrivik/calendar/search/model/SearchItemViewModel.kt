/*
 * Holds the bindable display state of one search result row, filled from either an event match or
 * a calendar match. The name is shown with the query's matches in bold. The id fields and type
 * tell a click handler what the row points to.
 */
package com.cyrivik.calendar.search.model

import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.StyleSpan
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.cyrivik.calendar.search.SearchType
import com.cyrivik.common.dependencies.appResources
import com.cyrivik.common.utils.getSequenceIndexes
import com.cyrivik.events.formatter.EventSearchDateTimeFirstLine
import com.cyrivik.events.formatter.EventSearchDateTimeSecondLine
import com.cyrivik.events.model.db.SearchCalendarItem
import com.cyrivik.events.model.db.SearchEventItem

class SearchItemViewModel : ViewModel() {

    val name = ObservableField<SpannableStringBuilder>()
    val subtitle = ObservableField<String>()
    val imageUrl = ObservableField<String>()

    /**
     * These fields are only overwritten, never reset, so a reused instance keeps any values that a
     * later setup call does not touch.
     */
    var eventId: String = ""
    var calendarId: String = ""
    var type: SearchType = SearchType.Events
        private set
    /**
     * The subtitle joins the two formatted date-time lines with a dash; a missing event name or
     * cover photo becomes an empty string.
     */
    fun setupWithEvent(searchEventItem: SearchEventItem) {
        searchEventItem.let {
            val event = it.eventDay.event

            val firstLine = EventSearchDateTimeFirstLine.invoke(it.eventDay, appResources)
            val secondLine = EventSearchDateTimeSecondLine.invoke(it.eventDay)

            name.set(formatSpannableText(it.query, event.name ?: ""))
            subtitle.set("$firstLine - $secondLine")
            imageUrl.set(it.calendar?.coverPhoto?.croppedUrl ?: "")

            eventId = event.eventId
            calendarId = event.originatingCalendarId
            type = SearchType.Events
        }
    }

    /**
     * Unlike setupWithEvent, this leaves subtitle and eventId unchanged.
     */
    fun setupWithCalendar(searchCalendarItem: SearchCalendarItem) {
        searchCalendarItem.let {
            name.set(formatSpannableText(it.query, it.calendar.name ?: ""))
            calendarId = it.calendar.calendarId
            imageUrl.set(it.calendar.coverPhoto?.croppedUrl ?: "")
            type = SearchType.Calendars
        }
    }

    /**
     * Each index pair from getSequenceIndexes becomes the start and end of a bold span over the
     * text. The inclusive flags stretch a span over text later inserted at either edge, and with
     * no pairs the plain text is returned.
     */
    private fun formatSpannableText(query: String,
                                    text: String): SpannableStringBuilder {
        return text.getSequenceIndexes(listOf(query), true).let {
            SpannableStringBuilder(text).apply {
                for (item in it) setSpan(StyleSpan(BOLD), item.first, item.second, SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }
}
