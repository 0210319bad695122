package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.model.db.Calendar
import java.util.ArrayList

/**
 * Both calendars and the tag list may be null, so the color lookup has to handle each one being
 * absent.
 */
data class GetDynamicColorUseCaseInput(
    /**
     * Calendar the event originated from
     */
    val origCalendar: Calendar?,
    /**
     * Calendar which the event has been assigned to
     */
    val currentCalendar: Calendar?,
    /**
     * The list of tags assigned to the Event
     */
    val tags: ArrayList<String>?
)
