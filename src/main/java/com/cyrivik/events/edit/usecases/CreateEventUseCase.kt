/*
 * Creates an event from the request body, links its id to public calendars, stores a default
 * reminder and, when filters are given, saves them for the body's calendar. It returns the created
 * event's database model or null.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.ICalendarRepository
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.IEventRepository
import com.cyrivik.events.edit.data.model.SaveReminderRequestBody
import com.cyrivik.events.model.db.Event

class CreateEventUseCase(
  private val eventRepository: IEventRepository,
  private val calendarRepository: ICalendarRepository,
  private val linkToPublicCalendarsUseCase: LinkToPublicCalendarsUseCase
) : UseCase<CreateEventUseCaseInput, Event?> {

  override suspend fun onExecute(parameter: CreateEventUseCaseInput): Event? {

    // A null body fails before any repository call, so nothing is written.
    val reqBody = parameter.reqBody ?: throw RequestBodyIsNull()
    val reminderFireInterval = parameter.reminderFireInterval

    // A null or blank name also aborts before the event is created.
    if (reqBody.name.isNullOrBlank())
      throw NameIsMandatory()

    // This may return null; the id then falls back to the one in the request body.
    val eventResult = eventRepository.createEvent(reqBody)

    //Link the event to the public calendars
    val eventId = eventResult?.eventId ?: reqBody.eventId
    // The reminder gets an eventParentId only when the event was created and has a repeating
    // rule.
    val eventParentId = if (eventResult != null
     && !reqBody.repeatingRule.isNullOrBlank())
      eventResult.eventId else null

    // With no id from either source, linking and the reminder are skipped, but filters may still
    // be saved.
    if (eventId != null) {
      linkToPublicCalendarsUseCase.execute(eventId, reqBody.calendarId)
      //Save the defult reminder
      val reminder =
        SaveReminderRequestBody(
          eventId = eventId, eventParentId = eventParentId,
          fireInterval = reminderFireInterval)
      eventRepository.saveReminder(reminder)
    }

    if (!parameter.calendarFilters.isNullOrEmpty())
      calendarRepository.saveCalendarFilters(reqBody.calendarId, parameter.calendarFilters)

    // This is null when creation returned nothing, even if a reminder was saved under the
    // request's id.
    return eventResult?.toDbModel()
  }
}
