/*
 * Turns edit-form values into an event request body; the shown GetEventBodyUseCase returns null
 * when both event and calendarId are null.
 */
package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.model.db.Location
import org.joda.time.DateTime

interface IGetEventBodyUseCase {
    /**
     * Every parameter except allOccurrences, eventName and advancedDescriptionElements is
     * nullable, so callers can pass unset form values.
     */
    fun execute(
        allOccurrences: Boolean,
        event: Event?,
        eventName: String,
        calendarId: String?,
        isAllDayEvent: Boolean?,
        startDateTime: DateTime?,
        endDateTime: DateTime?,
        startTimezoneId: String?,
        endTimezoneId: String?,
        location: Location?,
        selectedColor: String?,
        selectedColorType: String?,
        eventTagStrings: List<String>?,
        recurrenceString: String?,
        advancedDescriptionElements: List<EditAdvancedDescriptionViewType>,
    ): EventBodyApiModel?
}
