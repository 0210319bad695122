/*
 * Connects push channel listeners to the calendar repository and the sync worker. Pushed calendars
 * and calendar links are saved through the repository, and link pushes also update event
 * subscriptions. A delta push carries no payload, so it starts a full calendar sync instead. All
 * three listeners are registered once, in the constructor.
 */
package com.cyrivik.calendar

import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.eventDomainListeners
import com.cyrivik.common.dependencies.pusherDelegate
import com.cyrivik.calendar.link.model.api.CalendarLinkApiModel
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.common.pusher.bind.CalendarDeltasDomainListener
import com.cyrivik.common.pusher.bind.CalendarDomainListener
import com.cyrivik.common.pusher.bind.CalendarLinkDomainListener
import timber.log.Timber

class CalendarDomainListeners {

    private val calendarBindListener = object : CalendarDomainListener() {
        override fun onPayloadPush(payload: CalendarApiModel) {
            // Wraps the single pushed calendar in a list so the batch response handler can be
            // reused.
            calendarRepository.handleCalendarApiResponseOnDiskIo(listOf(payload))
        }
    }

    private val calendarDeltaUpdatesListener = object : CalendarDeltasDomainListener() {
        override fun onPushEvent() {
            Timber.i("WORKEY: startLoadAllCalendars from pusher")
            // No data arrives with this event, so the worker reloads every calendar.
            MyCalendarsSyncWorker.enqueue()
        }
    }

    private val calendarLinkBindListener = object : CalendarLinkDomainListener() {
        override fun onPayloadPush(payload: CalendarLinkApiModel) {
            calendarRepository.handleCalendarLinksResponseOnDiskIo(listOf(payload))
            // Event subscriptions are updated for each pushed link after the repository call.
            eventDomainListeners.manageSubscriptions(payload)
        }
    }

    init {
        // Nothing in this class removes these subscriptions.
        pusherDelegate.addPermanentUserSubscription(
            calendarBindListener,
            calendarLinkBindListener,
            calendarDeltaUpdatesListener
        )
    }

    suspend fun subscribeToCalendars() {
        // If the result is null, nothing is subscribed; otherwise every stored link is passed on.
        calendarRepository.getAllCalendarLinks()?.let { list ->
            eventDomainListeners.onNewCalendarLinks(list)
        }
    }
}
