package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.ICalendarRepository
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.IEventRepository
import com.cyrivik.events.ui.EventDay
import com.cyrivik.user.IUserRepository

/**
 * What the edit screen needs about the event being edited: the stored event (null when creating
 * one), whether the user owns its link in the calendar it is edited from (the initial calendar,
 * else its originating one), and whether the user may edit its originating calendar.
 */
class GetEditEventInfoUseCase(
    private val eventRepository: IEventRepository,
    private val calendarRepository: ICalendarRepository,
    private val userRepository: IUserRepository
) : UseCase<GetEditEventInfoUseCase.Input, GetEditEventInfoUseCase.Output> {

    data class Input(val originatingEventId: String?, val initialCalendarId: String?)

    data class Output(
        val event: EventDay?,
        val eventLinkIsOwner: Boolean,
        val originatingCalendarHasEdit: Boolean
    )

    override suspend fun onExecute(parameter: Input): Output {
        /**
         * No id, or no local event for it, means a new event. Both flags are then false.
         */
        val event = parameter.originatingEventId?.let { eventRepository.getLocalEvent(it) }
            ?: return Output(null, eventLinkIsOwner = false, originatingCalendarHasEdit = false)
        val userId = userRepository.getUserID()
        /**
         * The initial calendar, when given, decides ownership over the originating one.
         */
        val calendarId = parameter.initialCalendarId ?: event.originatingCalendarId
        /**
         * With no user id there is no link to look up, so the user is not the owner.
         */
        val isOwner = userId != null &&
            eventRepository.getEventLink(userId, calendarId, event.eventId)?.isOwner == true
        /**
         * Edit permission is always checked on the originating calendar, even when an initial
         * calendar was given.
         */
        val canEdit = calendarRepository.getCalendarLink(event.originatingCalendarId)?.permissions?.canEdit == true
        return Output(EventDay(event), isOwner, canEdit)
    }
}
