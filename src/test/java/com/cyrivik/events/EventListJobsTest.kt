/*
 * Sets up, through the stub server, Bob's public calendar Band with a tag filter and two events,
 * then has Ann follow it and works the list screens as her. Property initializers and the init
 * block run in declaration order, and the stub speaks as the last account signed up, so everything
 * made before Ann's sign-up belongs to Bob. Results are read back from the server as raw JSON text
 * and matched with regexes.
 */
package com.cyrivik.events

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.model.Filter
import com.cyrivik.events.activities.EventDetailsActivity
import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.main.activities.MainActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId

/**
 * The event-list jobs on events Bob made on the server in his public calendar Band, which Ann
 * follows: the Requests tab lists them; Ann answers going / not going and marks a task complete
 * from the list, joins an event from a link while signed out, gets a ticket; Band's schedule
 * filters by tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class EventListJobsTest {
    private val eventsPhone = EventsPhone()
    private val phone = eventsPhone.phone

    /**
     * Bob's login token, kept so tests can act as him again after Ann signs up.
     */
    private val bob = eventsPhone.signUp("bob@acme.example").loginToken!!
    private val band = runBlocking {
        eventsPhone.calendars.createCalendar(
            CalendarApiModel(name = "Band", visibility = "public", filters = arrayListOf(Filter(displayName = "Gigs", keyword = "gig", enabled = true)))
        ).calendarId!!
    }
    private val rehearsal = event(band, "Rehearsal", 1)
    /**
     * Tagged with the filter's keyword, so the Gigs filter keeps this event and drops Rehearsal.
     */
    private val gig = event(band, "Gig", 2, listOf("gig"))

    init {
        eventsPhone.signUp("ann@acme.example")
        // Runs as Ann, since her sign-up made her token the stub's default.
        call("POST", "/calendar/follow", """{"calendarId":"$band"}""")
    }

    @After
    fun close() = eventsPhone.close()

    private fun event(calendarId: String, name: String, days: Long, tags: List<String>? = null): String {
        // From noon on the phone's day, [days] away: inside that day at whatever hour the test runs.
        fun at(hours: Int) = LocalDate.now().plusDays(days).atTime(12 + hours, 0).atZone(ZoneId.systemDefault()).toInstant().toString().replace("Z", ".000Z")
        // For days 2, at(0) is noon two days from today and at(2) is two hours later; a
        // whole-minute Instant prints as …:00Z, so the replace gives …:00.000Z.
        return runBlocking {
            eventsPhone.events.createEvent(calendarId, EventBodyApiModel(null, null, calendarId, name, null, false, at(0), at(2),
                null, null, null, null, tags, null, null, null, null)).eventId!!
        }
    }

    /** A call to the stub server as the last signed-up user (or [token]'s). */
    private fun call(method: String, path: String, body: String? = null, token: String? = null, type: String = "application/json") =
        eventsPhone.stub.call(method, path, body, token ?: eventsPhone.stub.token, type).second

    private fun onServer(eventId: String) = runBlocking { eventsPhone.events.getEvent(band, eventId)!!.string() }

    /**
     * Takes the first flat JSON object holding this eventId, then its status value; null if either
     * match fails.
     */
    private fun rsvpOnServer(eventId: String): String? =
        Regex("\\{[^{}]*\"eventId\":\"$eventId\"[^{}]*\\}").find(call("GET", "/rsvp?calendarId=$band"))?.value
            ?.let { Regex("\"status\":\"([^\"]*)\"").find(it)?.groupValues?.get(1) }

    /** The list row that shows [name]. */
    private fun row(name: String): View {
        phone.waitFor(name)
        var view = phone.view(name)
        // Climbs from the matched text view up to the view whose parent is the list, which is the
        // row itself.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun openAssign(name: String) {
        row(name).findViewById<View>(R.id.assigned_status_and_text)!!.performClick()
        // Settles so the assign controls are shown before the test taps them.
        phone.settle()
    }

    private fun openRequests() {
        eventsPhone.logIn("ann@acme.example")
        phone.tab("tab_requests")
    }

    @Test
    fun theRequestsTabListsEventsMadeOnTheServer() {
        openRequests()
        // Waits because the list fills from the server after the tab opens.
        phone.waitFor("Gig")
        phone.view("Rehearsal")
        phone.tap("Gig")
        assertTrue(phone.activity is EventDetailsActivity)
    }

    @Test
    fun goingAndNotGoingFromTheList() {
        openRequests()
        openAssign("Gig")
        phone.tap("assign_yes")
        assertEquals("attending", rsvpOnServer(gig))
        openAssign("Gig")
        phone.tap("assign_no")
        // Going sets attending; not going sets none.
        assertEquals("none", rsvpOnServer(gig))
    }

    @Test
    fun markATaskCompleteFromTheList() {
        openRequests()
        openAssign("Rehearsal")
        phone.tap("complete_checkbox")
        // Completing before answering going shows an error, and the server keeps hasBeenCompleted
        // false; after going, the same tap completes the task.
        phone.view(phone.app.getString(R.string.complete_error_message))
        phone.tap(phone.app.getString(R.string.complete_error_message_ok_btn))
        assertTrue(onServer(rehearsal).contains("\"hasBeenCompleted\":false"))
        openAssign("Rehearsal")
        phone.tap("assign_yes")
        openAssign("Rehearsal")
        phone.tap("complete_checkbox")
        assertTrue(onServer(rehearsal), onServer(rehearsal).contains("\"hasBeenCompleted\":true"))
    }

    @Test
    fun aPastEventsAnswerIsLocked() {
        // The init block left the stub speaking as Ann; this switches back, so Bob makes the past
        // event in Band.
        eventsPhone.stub.token = bob
        event(band, "Old gig", -5)
        openRequests()
        // The event lies five days back, so the list is scrolled toward its start.
        scrollUntil("Old gig") { 0 }
        openAssign("Old gig")
        phone.tap("assign_yes")
        phone.view(phone.app.getString(R.string.rsvp_is_locked))
    }

    @Test
    fun joinAnEventFromALinkWhileSignedOut() {
        // Opened while signed out; the join is expected to carry on after log-in.
        phone.openLink("cyrivik://open?joinEventFlow=true&eventId=$gig&eventName=Gig&calendarId=$band&rsvpStatus=attending")
        eventsPhone.logIn("ann@acme.example")
        // Waits on both conditions because sign-in finishes on threads the phone does not see.
        eventsPhone.waitFor { phone.activity is MainActivity && ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().toString().contains("Gig"))
        // Finds Ann's personal calendar among her links; the joined event must be listed there.
        val personal = JsonParser.parseString(call("GET", "/calendar/links")).asJsonArray.map { it.asJsonObject }
            .first { it["isPersonal"]?.asBoolean == true }["calendarId"].asString
        // The query value is the JSON array ["id"], URL-encoded.
        assertTrue(call("GET", "/calendar/events?calendarIds=%5B%22$personal%22%5D").contains("\"Gig\""))
    }

    @Test
    fun getATicketFromTheDetails() {
        // Opens ten free tickets as Bob, sent form-encoded.
        call("POST", "/user/$bob/calendar/$band/event/$gig/tickets", "action=open&amount=10&type=free", bob, "application/x-www-form-urlencoded")
        openRequests()
        phone.tap("Gig")
        phone.waitFor("description_ticket")
        phone.tap("description_ticket")
        // The ticket tap leaves the app, so the check reads the URL of the last outside intent.
        val url = phone.external.last().dataString.orEmpty()
        assertTrue(url, url.endsWith("/calendar/$band/event/$gig/tickets"))
    }

    @Test
    fun aCalendarsScheduleFiltersByTag() {
        openRequests()
        phone.tab("tab_community")
        phone.tap("Band")
        phone.waitFor("Rehearsal")
        phone.tap("Gigs")
        // Waits until Rehearsal, which has no tag, is gone; Gig must still show.
        phone.waitUntil { runCatching { phone.view("Rehearsal") }.isFailure }
        phone.view("Gig")
    }

    @Test
    fun aCalendarsSchedulePagesBothWays() {
        eventsPhone.stub.token = bob
        // Together with thirty practices from 3 to 32 days ahead, this event five days back puts
        // rows past both ends of the first page.
        event(band, "Old gig", -5)
        (1..30).forEach { event(band, "Practice $it", 2 + it.toLong()) }
        openRequests()
        phone.tab("tab_community")
        phone.tap("Band")
        phone.waitFor("Rehearsal")
        // Heads for the last row and then the first, so pages load in each direction.
        scrollUntil("Practice 30") { it.adapter!!.itemCount - 1 }
        scrollUntil("Old gig") { 0 }
    }

    /** Scrolls the schedule to [position] until [name] shows, as a user flicking through pages. */
    private fun scrollUntil(name: String, position: (RecyclerView) -> Int) {
        val list = phone.view("recyclerview_events") as RecyclerView
        phone.waitUntil {
            // Scrolls again on each try, because the target position moves as pages arrive.
            list.scrollToPosition(position(list))
            runCatching { phone.view(name) }.isSuccess
        }
    }
}
