/*
 * Builds the request body for saving an event from the edit form's raw values. execute first
 * normalizes each input: color, all-day flag, start and end, timezones, tags and parent id. It
 * then builds two candidates: an edited body copied from the existing Event, and a new body tied
 * to calendarId. The edited body wins whenever an Event is passed, the new body is used otherwise,
 * and the result is null when both event and calendarId are null. The private helpers keep no
 * state, so repeated calls give the same shape of result.
 */
package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.common.utils.argbToRgb
import com.cyrivik.common.utils.toDateTime
import com.cyrivik.common.utils.toISO8601UTC
import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.usecases.mappers.toApi
import com.cyrivik.events.model.api.ColorSettings
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.model.db.Location
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class GetEventBodyUseCase() : IGetEventBodyUseCase {

    override fun execute(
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
    ): EventBodyApiModel? {
        // A null selection stays null rather than being converted, while the color type falls back
        // to "dynamic".
        val finalColor =
            selectedColor?.argbToRgb()
        val finalColorType =
            selectedColorType
                ?: "dynamic"

        // A null all-day flag counts as a timed event in every helper below.
        val isAllDay = isAllDayEvent ?: false
        val allDayVerifiedStartDateTime: DateTime =
            getValidatedStartDateTime(startDateTime, isAllDay)

        val allDayVerifiedEndDateTime: DateTime =
            getValidatedEndDateTime(endDateTime, isAllDay)

        // For all-day events both timezones become the default zone's id, whatever ids were
        // passed.
        val safeStartTimezone: String? =
            getValidatedTimezone(startTimezoneId, isAllDay)

        val safeEndTimezone: String? =
            getValidatedTimezone(endTimezoneId, isAllDay)

        val tags: ArrayList<String>? =
            getTagArray(eventTagStrings)

        // This is null unless all occurrences of an existing event are edited, and that null is
        // written into the copy, clearing the event's parentId.
        val morphedParentId =
            getParentId(allOccurrences, event)


        // Recurrence only overrides the rule when supplied, so a null recurrenceString keeps
        // whatever repeatingRule the event's own conversion produced.
        val editedEventReqBody: EventBodyApiModel? = getEditedEventApiModel(
            event,
            calendarId,
            eventName,
            finalColor,
            finalColorType,
            isAllDay,
            allDayVerifiedStartDateTime,
            allDayVerifiedEndDateTime,
            safeStartTimezone,
            safeEndTimezone,
            tags,
            location,
            morphedParentId,
            advancedDescriptionElements
        )?.let { body -> recurrenceString?.let { body.copy(repeatingRule = it) } ?: body }
        // Always built, but it only becomes the result when editedEventReqBody is null.
        val newEventReqBody: EventBodyApiModel? = getNewEventApiModel(
            calendarId,
            eventName,
            isAllDayEvent,
            allDayVerifiedStartDateTime,
            allDayVerifiedEndDateTime,
            safeStartTimezone,
            safeEndTimezone,
            advancedDescriptionElements,
            tags,
            location,
            finalColorType,
            finalColor,
            recurrenceString
        )

        val completeEvent: EventBodyApiModel? =
            editedEventReqBody ?: newEventReqBody

        return completeEvent
    }

    private fun getValidatedStartDateTime(
        startDateTime: DateTime?,
        isAllDay: Boolean
    ): DateTime {
        // A missing start falls back to the current moment before the all-day rule is applied.
        val dateTime = startDateTime
            ?: System.currentTimeMillis().toDateTime()

        return dateTime.toAllDayVerifiedStart(
            isAllDay
        )
    }

    /**
     * Same fallback as the start, but an all-day end is pinned to 23:59 instead of midnight.
     */
    private fun getValidatedEndDateTime(
        startDateTime: DateTime?,
        isAllDay: Boolean
    ) = (startDateTime
        ?: System.currentTimeMillis().toDateTime())
            .toAllDayVerifiedEnd(isAllDay)

    private fun getTagArray(
        eventTagStrings: List<String>?
    ): ArrayList<String>? =
        eventTagStrings?.let { ArrayList<String>(it) }

    private fun getParentId(
        allOccurrences: Boolean,
        event: Event?
    ): String? {
        val id = if (allOccurrences && event != null) {
            event.parentId
        } else {
            null
        }
        return id
    }

    private fun getEditedEventApiModel(
        event: Event?,
        calendarId: String?,
        eventName: String,
        color: String?,
        colorType: String,
        isAllDay: Boolean,
        start: DateTime,
        end: DateTime,
        startTimezoneId: String?,
        endTimezoneId: String?,
        tags: ArrayList<String>?,
        location: Location?,
        parentId: String?,
        advancedDescriptionElements: List<EditAdvancedDescriptionViewType>,
    ): EventBodyApiModel? {

        // Without an existing event there is nothing to copy, so execute falls back to the
        // new-event body.
        if (event == null) return null

        val iso8601startTime = start.toISO8601UTC()
        val iso8601endTime = end.toISO8601UTC()
        val attachments = advancedDescriptionElements.toApi()

        // A null calendarId keeps the event's original calendar. Every other listed field is
        // overwritten, so null location, tags or color clear the event's values.
        val editedEvent = event.copy(
            originatingCalendarId = calendarId
                ?: event.originatingCalendarId,
            parentId = parentId,
            name = eventName,
            startTimezone = startTimezoneId,
            endTimezone = endTimezoneId,
            startDate = iso8601startTime,
            endDate = iso8601endTime,
            isAllDay = isAllDay,
            location = location,
            tags = tags,
            colorType = colorType,
            color = color,
            attachments = attachments,
        )
        val editedApiModel = editedEvent.toApiModel()

        return editedApiModel
    }

    private fun getNewEventApiModel(
        calendarId: String?,
        eventName: String,
        isAllDayEvent: Boolean?,
        start: DateTime,
        end: DateTime,
        startTimezoneId: String?,
        endTimezoneId: String?,
        advancedDescriptionElements: List<EditAdvancedDescriptionViewType>,
        tags: ArrayList<String>?,
        location: Location?,
        colorType: String?,
        color: String?,
        recurrenceString: String?,
    ): EventBodyApiModel? {
        // A new event needs a target calendar. Without one, execute returns null unless an edited
        // body exists.
        if (calendarId == null) return null

        val isAllDay = isAllDayEvent ?: false
        val iso8601startTime = start.toISO8601UTC()
        val iso8601endTime = end.toISO8601UTC()

        val attachments = advancedDescriptionElements.toApi()
        val reminders = null

        // New bodies carry no id, parent, details or recurrence and use kind "classic". They take
        // repeatingRule straight from recurrenceString, null included.
        val newEventApiModel = EventBodyApiModel(
            eventId = null, parentId = null, details = null, recurrence = null,
            calendarId = calendarId,
            name = eventName,
            startTimezone = startTimezoneId,
            endTimezone = endTimezoneId,
            startDate = iso8601startTime,
            endDate = iso8601endTime,
            attachments = attachments,
            isAllDay = isAllDay,
            tags = tags,
            location = location?.toApiModel(),
            kind = "classic",
            colorSettings = ColorSettings(
                colorType = colorType,
                color = color
            ),
            repeatingRule = recurrenceString
        )

        return newEventApiModel
    }

    private fun DateTime.toAllDayVerifiedStart(
        isAllDay: Boolean
    ): DateTime =
        if (isAllDay)
            /**
             * withZoneRetainFields keeps the wall-clock fields and swaps the zone. For example,
             * 00:30 on 5 March in Asia/Tokyo (15:30 UTC on 4 March) becomes 00:00 UTC on 5 March,
             * keeping the local date.
             */
            withZoneRetainFields(DateTimeZone.UTC)
                .withTime(0, 0, 0, 0)
        else this

    private fun DateTime.toAllDayVerifiedEnd(
        isAllDay: Boolean
    ): DateTime =
        if (isAllDay)
            /**
             * The end lands at 23:59:00.000 UTC on the same local date, not at the next midnight.
             */
            withZoneRetainFields(DateTimeZone.UTC)
                .withTime(23, 59, 0, 0)
        else this

    /**
     * Despite the String? type, the result is never null: a null id or an all-day event yields the
     * id of Joda's default zone.
     */
    private fun getValidatedTimezone(timezoneId: String?, isAllDay: Boolean): String? =
        if (isAllDay || (timezoneId == null)) DateTimeZone.getDefault().id
        else timezoneId
}
