/*
 * Holds a push listener for each of four domains (events, RSVP statistics, event links and deltas)
 * and binds them to calendar channels, one channel per calendar id. manageSubscriptions subscribes
 * or unsubscribes a channel from a link's last action, and onNewCalendarLinks subscribes a batch
 * of links. Event, link and RSVP statistics payloads are written through eventRepository, while
 * deltas only enqueue a forced sync worker.
 */
package com.cyrivik.events

import com.cyrivik.calendar.link.model.api.CalendarLinkApiModel
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.common.dependencies.eventDomainListeners
import com.cyrivik.common.dependencies.pusherDelegate
import com.cyrivik.common.dependencies.eventRepository
import com.cyrivik.common.dependencies.rsvpRepository
import com.cyrivik.common.pusher.bind.EventDomainListener
import com.cyrivik.common.pusher.bind.EventLinkDomainListener
import com.cyrivik.common.pusher.bind.RsvpsStatisticsDomainListener
import com.cyrivik.events.model.api.EventApiModel
import com.cyrivik.events.model.api.EventLinkApiModel
import com.cyrivik.events.rsvp.usecases.DownloadRsvpsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class
EventDomainListeners {

    val eventBindListener = object : EventDomainListener() {
        override fun onPayloadPush(payload: EventApiModel) {

            Timber.d("REMINDR: ${payload.reminders}")

            val rsvpRepository = rsvpRepository
            val downloadRsvpsUseCase = DownloadRsvpsUseCase(rsvpRepository)
            // The repository write and the RSVP download run off the caller's thread on a new IO
            // coroutine scope. The download starts only after the event is handled, and it is
            // skipped when originatingCalendarId is null.
            CoroutineScope(Dispatchers.IO).launch {
                eventRepository.handleEventApiResponse(listOf(payload))
                payload.originatingCalendarId?.let { downloadRsvpsUseCase.execute(it) }
            }
        }
    }

    private val eventRsvpBindListener = object : RsvpsStatisticsDomainListener(){
        override fun onPayloadPush(payload: EventApiModel) {
            eventRepository.handleRsvpsStatisticsApiResponse(payload)
        }
    }

    private val eventLinkBindListener = object : EventLinkDomainListener() {
        override fun onPayloadPush(payload: EventLinkApiModel) = eventRepository.handleEventLinkApiResponse(listOf(payload))
    }

    private val eventDeltasBindListener = object : EventDeltasPusherDomainListener() {
        override fun onPayloadPush(payload: EventDeltasApiModel) {
            // Deltas are not applied here; a forced sync for the calendar is enqueued and the
            // delta type is passed along.
            ForcedEventsSyncWorker.enqueue(payload.calendarId, true, type = payload.type)
        }
    }

    /**
     * subscribes pusher to client (app user) new links
     */
    fun onNewCalendarLinks(links: List<CalendarLink>) {
        subscribeToCalendarsMessages(links.map { it.calendarId })
    }

    /**
     * subscribes pusher to all given calendars
     */
    private fun subscribeToCalendarsMessages(calendarIds: List<String>)  {
        calendarIds.forEach {
            subscribeToCalendar(it)
        }
    }

    /**
     * Manage Subscriptions of calendars to pusher
     * Subscribe to the link's calendar or unsubscribe according to last performed action
     * @param calendarLinkApiModel calendar link to handle
     */
    fun manageSubscriptions(calendarLinkApiModel: CalendarLinkApiModel) {
        // A link with a null calendarId neither subscribes nor unsubscribes.
        calendarLinkApiModel.calendarId?.let { calendarId ->
            if(calendarLinkApiModel.lastActionType.equals("DELETE", ignoreCase = true))
                pusherDelegate.unsubscribeChannelName(calendarId)
            else subscribeToCalendar(calendarId)
        }
    }

    /**
     * Subscribe to a calendar Channel
     * @param calendarId is unique calendar entity key
     */
    private fun subscribeToCalendar(calendarId: String) {
        // Every channel is bound to the same four listeners, taken from the shared
        // eventDomainListeners dependency rather than from this instance's fields.
        pusherDelegate.addSubscription(
            calendarId,
            eventDomainListeners.eventBindListener,
            eventDomainListeners.eventLinkBindListener,
            eventDomainListeners.eventRsvpBindListener,
            eventDomainListeners.eventDeltasBindListener
        )
    }
}
