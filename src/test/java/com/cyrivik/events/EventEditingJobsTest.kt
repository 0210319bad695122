/*
 * Tests the event form end to end on a simulated phone. Each test builds a new EventsPhone, signs
 * Ann up and logs her in on the Requests tab. Then create fills in a request, runs the test's own
 * steps and saves. For the checks, stored finds the saved row in the app's Room database by name,
 * and onServer fetches that event's JSON from the stub server by its calendar and event ids.
 */
package com.cyrivik.events

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import androidx.core.content.FileProvider
import com.cyrivik.common.db.AppDatabase
import com.cyrivik.events.edit.ui.activity.EditEventAdvancedDescriptionActivity
import com.cyrivik.events.edit.ui.activity.EditEventTagsActivity
import com.cyrivik.events.edit.ui.activity.SearchTimezoneActivity
import com.cyrivik.events.edit.ui.activity.SelectLocationActivity
import com.cyrivik.events.edit.ui.activity.SelectRequestReceiverActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The editing jobs: a request made from the Requests tab as Ann with a reminder, a
 * colour, time zones, a location, tags, another receiving calendar and an advanced description,
 * each checked as the server stored it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class EventEditingJobsTest {
    private val eventsPhone = EventsPhone()
    private val phone = eventsPhone.phone

    /**
     * JUnit makes a new instance for each test, so every test starts from its own sign-up.
     */
    init {
        eventsPhone.signUp("ann@acme.example")
    }

    private fun start() {
        eventsPhone.logIn("ann@acme.example")
        phone.tab("tab_requests")
    }

    @After
    fun close() = eventsPhone.close()

    /**
     * Reads the app's Room database directly, under the app's own table and column names.
     */
    private fun db() = AppDatabase.getInstance(phone.app).openHelper.readableDatabase

    /** The stored event's id and calendar id, by name. */
    private fun stored(name: String) = db().query("SELECT event_id, originating_calendar_id FROM events WHERE name = ?", arrayOf(name)).use {
        // The event name is the failure message when no row matches.
        assertTrue(name, it.moveToFirst())
        it.getString(0) to it.getString(1)
    }

    private fun onServer(name: String): String {
        val (eventId, calendarId) = stored(name)
        // The event must exist on the server, or !! throws.
        return runBlocking { eventsPhone.events.getEvent(calendarId, eventId)!!.string() }
    }

    private fun create(name: String, before: () -> Unit) {
        // The form is opened from the Requests tab's button; the name field must be filled before
        // save, or the form reports a missing name.
        phone.tap("btn_new_request")
        phone.type("edit_text_event_name", name)
        before()
        phone.menu("save_event")
        // view throws when nothing by that name shows, so each create also checks that the saved
        // request is listed.
        phone.view(name)
    }

    @Test
    fun aReminder() {
        start()
        create("Dentist") {
            phone.tap("edit_event_reminder")
            phone.tap("15 minutes before")
            assertEquals("15 minutes before", text("edit_event_reminder"))
        }
        // 15 minutes is 15 × 60 = 900 seconds, the fireInterval the server must hold.
        assertTrue(onServer("Dentist"), onServer("Dentist").contains("\"fireInterval\":900"))
    }

    @Test
    fun aPhoneTurnedWhileEditingStillTakesTheChoicesAndSaves() {
        start()
        create("Dentist") {
            // Turning before any choice checks that the kept view model reports to the recreated
            // screen.
            phone.rotate()
            phone.tap("edit_event_reminder")
            phone.tap("15 minutes before")
        }
        assertTrue(onServer("Dentist"), onServer("Dentist").contains("\"fireInterval\":900"))
    }

    @Test
    fun aColour() {
        start()
        create("Party") {
            phone.menu("event_color")
            phone.tap("icon_item_calendar_event_color")
            phone.tap("OK")
        }
        // The palette's first dot, where a new request starts on its seventh (#1a237e).
        assertTrue(onServer("Party"), onServer("Party").contains("\"colorSettings\":{\"color\":\"#b71c1c\",\"type\":\"manual\"}"))
    }

    @Test
    fun timeZonesForStartAndEnd() {
        start()
        create("Call") {
            phone.tap("edit_event_start_timezone")
            // Tapping the start zone must open the timezone search.
            assertTrue(phone.activity is SearchTimezoneActivity)
            phone.type("search_input", "Tokyo")
            phone.tap("Asia/Tokyo")
            phone.tap("edit_event_end_timezone")
            phone.type("search_input", "Paris")
            phone.tap("Europe/Paris")
        }
        val body = onServer("Call")
        assertTrue(body, body.contains("\"startTimezone\":\"Asia/Tokyo\"") && body.contains("\"endTimezone\":\"Europe/Paris\""))
    }

    @Test
    fun aLocationFromThePlacesThenFromTheRecentOnes() {
        start()
        create("Reading") {
            phone.tap("edit_event_location")
            assertTrue(phone.activity is SelectLocationActivity)
            phone.type("location_label", "Library")
            phone.tap("Central Library, 200 Elm Street, Springfield")
            // The field shows the place's name only, not its address.
            assertEquals("Central Library", text("edit_event_location"))
        }
        // The saved location must carry the picked place's coordinates.
        assertTrue(onServer("Reading"), onServer("Reading").contains("39.8012"))
        create("Reading again") {
            phone.tap("edit_event_location")
            // The second time the address is offered among the recent places, and picking it must
            // keep the earlier name.
            phone.tap("200 Elm Street, Springfield")
        }
        assertTrue(onServer("Reading again"), onServer("Reading again").contains("\"name\":\"Central Library\""))
        // Typed text, ended by the keyboard's done, is a place of its own without coordinates.
        create("Reading outside") {
            phone.tap("edit_event_location")
            phone.type("location_label", "My garden")
            phone.enter("location_label")
        }
        assertTrue(onServer("Reading outside"), onServer("Reading outside").contains("\"location\":{\"name\":\"My garden\",\"address\":\"\",\"coordinates\":\"0.0, 0.0\""))
    }

    @Test
    fun tagsSavedAsTheCalendarsFilters() {
        start()
        create("Gig") {
            phone.menu("event_tags")
            assertTrue(phone.activity is EditEventTagsActivity)
            // The checkbox is toggled before each keyword: on for music, off again for jazz, so
            // both become tags but only music becomes a calendar filter.
            phone.tap("checkbox_as_filter")
            phone.type("edit_add_keyword", "music")
            phone.tap("btn_add_keyword")
            phone.type("edit_add_keyword", "jazz")
            phone.tap("checkbox_as_filter")
            phone.tap("btn_add_keyword")
            // Back closes the tags screen and returns its result to the form.
            phone.back()
        }
        assertTrue(onServer("Gig"), onServer("Gig").contains("\"tags\":[\"music\",\"jazz\"]"))
        // The filters are read from the server's copy of the calendar that stored the event.
        val filters = runBlocking { eventsPhone.calendars.getCalendar(stored("Gig").second).body()!!.filters }!!
        assertEquals(listOf("music"), filters.map { it.keyword })
    }

    @Test
    fun anotherReceiverAmongMyPrivateCalendars() {
        val diary = eventsPhone.calendar("Diary", "private")
        // Crew is made without the private type, so it must not be offered.
        eventsPhone.calendar("Crew")
        start()
        create("Gym") {
            phone.tap("request_receiver_button")
            assertTrue(phone.activity is SelectRequestReceiverActivity)
            // Requests go to private calendars; public ones get them by a link.
            assertTrue(phone.screen(), phone.screen().contains("\"ann\"") && !phone.screen().contains("Crew"))
            // The second radio button in screen order is expected to be Diary.
            phone.tap("RadioButton#2")
            assertEquals("Diary", text("request_receiver_button"))
        }
        // The request must be stored under Diary's calendar id.
        assertEquals(diary, stored("Gym").second)
    }

    @Test
    fun anAdvancedDescriptionWithTextAndUploadedDocumentAndPhoto() {
        start()
        // The document is placed in the cache's images folder and handed out as a content URI
        // under the app's file provider authority.
        val document = File(phone.app.cacheDir, "images/agenda.pdf").apply { parentFile!!.mkdirs(); writeText("agenda") }
            .let { FileProvider.getUriForFile(phone.app, "com.cyrivik.fileProvider", it) }
        // A request carrying EXTRA_MIME_TYPES is answered by the phone's camera and gallery; every
        // other request gets the agenda document as its result.
        phone.otherApps = { if (it.hasExtra(Intent.EXTRA_MIME_TYPES)) phone.cameraAndGallery(it) else Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().setData(document)) }
        create("Board meeting") {
            phone.tap("edit_event_advanced_description")
            assertTrue(phone.activity is EditEventAdvancedDescriptionActivity)
            phone.tap("fab")
            phone.tap("element_text")
            phone.type("input", "Bring snacks")
            phone.tap("fab")
            phone.tap("element_document")
            // The document element must show the file's name after the pick.
            phone.view("agenda.pdf")
            phone.tap("fab")
            phone.tap("element_media")
            phone.tap("Choose from gallery")
            phone.menu("save_description")
        }
        val body = onServer("Board meeting")
        assertTrue(body, body.contains("{\"type\":\"text\",\"data\":{\"text\":\"Bring snacks\""))
        // The uploaded document is fetched back from its URL, proving the server kept its bytes.
        val url = Regex("\"url\":\"([^\"]+agenda.pdf)\"").find(body)!!.groupValues[1]
        assertEquals("agenda", java.net.URL(url).readText())
        // The photo must be stored as an image element under the stub server's media path.
        assertTrue(body, body.contains("{\"type\":\"image\",\"data\":{\"url\":\"${phone.url}/media.example/photos/"))
    }

    /**
     * The target must be a TextView, or the cast throws.
     */
    private fun text(target: String) = (phone.view(target) as android.widget.TextView).text.toString()
}
