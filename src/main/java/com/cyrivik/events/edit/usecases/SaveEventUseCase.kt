/*
 * Checks that the request body exists and has a non-blank name, then saves the event, links it to
 * public calendars, saves its reminder and stores calendar filters. A failed check throws before
 * anything is saved.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.ICalendarRepository
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.IEventRepository
import com.cyrivik.events.edit.data.model.SaveReminderRequestBody
import com.cyrivik.events.model.db.Event

class SaveEventUseCase(
    val eventRepository: IEventRepository,
    val calendarRepository: ICalendarRepository,
    val linkToPublicCalendarsUseCase: LinkToPublicCalendarsUseCase
) : UseCase<SaveEventUseCaseInput,Event?> {
    override suspend fun onExecute(parameter: SaveEventUseCaseInput): Event? {
        val reqBody = parameter.reqBody ?: throw RequestBodyIsNull()
        val reminderFireInterval =parameter.reminderFireInterval
        if(reqBody.name.isNullOrBlank()){
            throw NameIsMandatory()
        }else{
        val model =  eventRepository.saveEvent(reqBody)
            // When saveEvent returns null, the request's own eventId is used instead. With no id
            // from either source, linking and the reminder are skipped.
            val id = model?.eventId ?: reqBody.eventId
            if(id != null){
            linkToPublicCalendarsUseCase.execute(id,reqBody.calendarId)
                eventRepository.saveReminder(
             requestBody = SaveReminderRequestBody(eventId = id, fireInterval = reminderFireInterval, eventParentId = reqBody.parentId)
                )
            }

            val calendarFilters = parameter.calendarFilters
            // A null or empty filter collection skips this save.
            if (!calendarFilters.isNullOrEmpty()) {
                calendarRepository.saveCalendarFilters(reqBody.calendarId,calendarFilters)
            }
            // The result is null whenever saveEvent returned null, even if linking ran.
            return model?.toDbModel()
        }
    }
}
