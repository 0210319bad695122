package com.cyrivik.stubs

import android.app.Application
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.events.api.EventsApiService
import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.events.model.api.EventApiModel
import com.cyrivik.events.rsvp.RsvpApiService
import com.cyrivik.events.rsvp.RsvpPutApiModel
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** Events and RSVPs through EventsApiService and RsvpApiService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsStubTest {
    private val stub = StubApi()
    private val calendars = stub.create(CalendarApiService::class.java)
    private val events = stub.create(EventsApiService::class.java)
    private val rsvps = stub.create(RsvpApiService::class.java)

    @After
    fun stop() = stub.server.stop()

    private fun body(calendarId: String, name: String, start: String, end: String) = EventBodyApiModel(
        null, null, calendarId, name, null, false, start, end, null, null, null, null, null, null, null, null, null)

    private suspend fun choir(): String {
        stub.signUp("ann@acme.example")
        return calendars.createCalendar(CalendarApiModel(name = "Choir", visibility = "public")).calendarId!!
    }

    @Test
    fun anRsvpChangesTheEvent() = runBlocking {
        val choir = choir()
        val concert = events.createEvent(choir, body(choir, "Concert", "2099-05-01T18:00:00.000Z", "2099-05-01T20:00:00.000Z"))!!
        val bob = stub.signUp("bob@acme.example")
        val rsvp = rsvps.getCalendarRsvps(choir).single()
        assertEquals("pending", rsvp.status)
        rsvps.updateRsvp(rsvp.rsvpId, RsvpPutApiModel("attending", bob.userId))
        val seen = Gson().fromJson(events.getEvent(choir, concert.eventId)!!.charStream(), EventApiModel::class.java)
        assertEquals(1, seen.rsvpStatistics?.going)
        assertEquals(0, seen.rsvpStatistics?.pending)
    }

    @Test
    fun theRsvpOfAPastEventIsLocked() = runBlocking {
        val choir = choir()
        events.createEvent(choir, body(choir, "Rehearsal", "2001-05-01T18:00:00.000Z", "2001-05-01T20:00:00.000Z"))
        val bob = stub.signUp("bob@acme.example")
        val rsvp = rsvps.getCalendarRsvps(choir).single()
        val error = runCatching { rsvps.updateRsvp(rsvp.rsvpId, RsvpPutApiModel("attending", bob.userId)) }.exceptionOrNull()
        assertEquals(403, (error as HttpException).code())
    }

    @Test
    fun eventsPageByTokenAndDeletionsComeBackAfterUpdateMin() = runBlocking {
        val choir = choir()
        for (day in 1..3) events.createEvent(choir, body(choir, "Day $day", "2099-06-0${day}T10:00:00.000Z", "2099-06-0${day}T11:00:00.000Z"))
        val first = events.getEvents(choir, maxResults = 2).await().body()!!
        assertEquals(listOf("Day 1", "Day 2"), first.items.map { it.name })
        val second = events.getEvents(choir, maxResults = 2, pageToken = first.pageToken).await().body()!!
        assertEquals(listOf("Day 3"), second.items.map { it.name })
        assertNull(second.metaData.pageToken)
        val since = second.items.single().actionDate
        events.deleteEvent(choir, first.items.first().eventId)
        val delta = events.getEvents(choir, showDeleted = true, updateMin = since).await().body()!!
        assertEquals(listOf("Day 1" to "delete"), delta.items.map { it.name to it.lastActionType })
    }
}
