/*
 * Runs the event screens end to end on a started phone: each test works the UI through the phone's
 * tap, type and menu helpers, then checks the outcome in the app's database and on the stub
 * server. Local rows supply the event and calendar ids that the server lookup needs, so each
 * server check goes through a local one first.
 */
package com.cyrivik.events

import com.cyrivik.common.db.AppDatabase
import com.cyrivik.events.activities.EventDetailsActivity
import com.cyrivik.events.edit.ui.activity.EditEventActivity
import com.cyrivik.main.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The event jobs from the launcher, signed in as Ann: a request made from the Requests tab,
 * opened, edited and deleted; a repeating one saved with its rule; linked to and unlinked from
 * her other calendar; shown in her calendar's schedule; answered going or in the loop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class EventJobsTest {
    /**
     * Each test instance gets a new phone, and close tears it down after the test.
     */
    private val eventsPhone = EventsPhone()
    private val phone = eventsPhone.phone

    private val crew: String

    /**
     * Ann signs up first, so the stub speaks as her when Crew is made; she then logs in through
     * the screens, and every test starts on the Requests tab.
     */
    init {
        eventsPhone.signUp("ann@acme.example")
        crew = eventsPhone.calendar("Crew")
        eventsPhone.logIn("ann@acme.example")
        phone.tab("tab_requests")
    }

    @After
    fun close() = eventsPhone.close()

    /**
     * Reads the app's own database directly, next to whatever the screens show.
     */
    private fun db() = AppDatabase.getInstance(phone.app).openHelper.readableDatabase

    /** The stored event's id and calendar id, by name. */
    private fun stored(name: String): List<String?>? = db().query("SELECT event_id, originating_calendar_id FROM events WHERE name = ?", arrayOf(name)).use {
        // Null when no event has that name, which is how a deletion is checked.
        if (it.moveToFirst()) listOf(it.getString(0), it.getString(1)) else null
    }

    /**
     * Throws if the event is not stored locally; returns the server's raw body for text matching.
     */
    private fun onServer(name: String): String {
        val (eventId, calendarId) = stored(name)!!
        return runBlocking { eventsPhone.events.getEvent(calendarId!!, eventId!!)!!.string() }
    }

    /**
     * before runs after the name is typed and before saving, so a test can fill in more of the
     * same form.
     */
    private fun create(name: String, before: () -> Unit = {}) {
        phone.tap("btn_new_request")
        phone.type("edit_text_event_name", name)
        before()
        phone.menu("save_event")
    }

    @Test
    fun createOpenEditAndDeleteARequest() {
        create("Picnic")
        assertTrue(phone.activity is MainActivity)
        phone.view("Picnic")
        // Quoting the name matches the whole JSON string value, so a longer name does not count.
        assertTrue(onServer("Picnic").contains("\"Picnic\""))

        phone.tap("Picnic")
        assertTrue(phone.activity is EventDetailsActivity)
        phone.menu("edit_event")
        assertTrue(phone.activity is EditEventActivity)
        phone.type("edit_text_event_name", "Picnic at noon")
        phone.menu("save_event")
        assertTrue(phone.activity is EventDetailsActivity)
        phone.view("Picnic at noon")
        assertTrue(onServer("Picnic at noon").contains("\"Picnic at noon\""))

        // Read before deleting, since the local row is gone afterwards.
        val (eventId, calendarId) = stored("Picnic at noon")!!
        phone.menu("edit_event")
        phone.tap("Delete request")
        phone.tap("Yes")
        assertTrue(phone.activity is MainActivity)
        assertEquals(null, stored("Picnic at noon"))
        // A missing body also counts as deleted: orEmpty turns null into an empty string.
        assertTrue(runBlocking { eventsPhone.events.getEvent(calendarId!!, eventId!!) }?.string().orEmpty().let { it.isEmpty() || it.contains("delete", true) })
    }

    @Test
    fun linkAndUnlinkARequestToMyCalendars() {
        create("Gig")
        phone.tap("Gig")
        assertEquals("ann  +1 linked", (phone.view("description_calendar") as android.widget.TextView).text.toString())
        phone.menu("linked_calendars")
        // The request starts linked to Crew: the first tap unlinks it and the second links it
        // again.
        phone.tap("checkbox_linked")
        assertEquals(0, links(crew))
        phone.tap("checkbox_linked")
        assertEquals(1, links(crew))
    }

    /**
     * Rows whose last action is a delete are left out, so an unlink lowers the count even if its
     * row stays.
     */
    private fun links(calendarId: String) = db().query(
        "SELECT * FROM event_links WHERE calendar_id = ? AND (last_action_type IS NULL OR last_action_type <> 'delete')", arrayOf(calendarId)
    ).use { it.count }

    @Test
    fun rsvpFromTheDetails() {
        create("Gig")
        phone.tap("Gig")
        // A new request's answer starts as pending; the first tap on going sets none and the
        // second sets attending.
        assertEquals("pending", rsvp("Gig"))
        phone.tap("description_rsvp_going")
        assertEquals("none", rsvp("Gig"))
        phone.tap("description_rsvp_going")
        assertEquals("attending", rsvp("Gig"))
        assertTrue((phone.view("description_rsvp_going") as android.widget.CheckBox).isChecked)
    }

    private fun rsvp(name: String) = db().query(
        "SELECT status FROM rsvp WHERE event_id = ?", arrayOf(stored(name)!![0])
    ).use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun aCalendarsScheduleShowsItsRequestsByDay() {
        create("Gig")
        phone.tab("tab_community")
        phone.tap("ann")
        phone.view("recyclerview_events")
        // A new request starts at the next whole hour: tomorrow when made in the day's last hour.
        val start = db().query("SELECT start_date FROM events WHERE name = 'Gig'").use { it.moveToFirst(); Instant.parse(it.getString(0)) }
        phone.view(if (start.atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()) "(Today)" else "(Tomorrow)")
        phone.tap("Gig")
        assertTrue(phone.activity is EventDetailsActivity)
    }

    @Test
    fun aRepeatingRequestIsSavedWithItsRule() {
        create("Standup") {
            phone.tap("edit_event_recurrence")
            phone.tap("Monthly")
            phone.tap("A number of times")
            phone.type("EditText", "3")
            phone.tap("OK")
        }
        // The day of month may be any number, because it follows the date the test runs on.
        val rule = Regex("FREQ=MONTHLY;BYMONTHDAY=\\d+;COUNT=3").find(onServer("Standup"))
        // The server body is the failure message, so a missing rule shows what was saved.
        assertTrue(onServer("Standup"), rule != null)
    }

    @Test
    fun aRuleAddedWhileEditingIsSaved() {
        create("Standup")
        phone.tap("Standup")
        phone.menu("edit_event")
        phone.tap("edit_event_recurrence")
        phone.tap("Monthly")
        phone.tap("A number of times")
        phone.type("EditText", "3")
        phone.tap("OK")
        phone.menu("save_event")
        // Here the rule is added only in the editor, after the request was first saved without
        // one.
        val rule = Regex("FREQ=MONTHLY;BYMONTHDAY=\\d+;COUNT=3").find(onServer("Standup"))
        assertTrue(onServer("Standup"), rule != null)
    }
}
