/*
 * Drives the app end to end on a Robolectric phone. Each test starts the phone, creates users and
 * calendars directly on the stub server through StubApi, then taps, types and navigates by view id
 * or visible text. It checks both what the screens show and what the server now holds. userId and
 * the API's acting user follow the latest user() call, so the order of user, calendar,
 * selectOrganisation and follow calls decides who owns and follows what. Server state is read back
 * with raw call() requests, using a token fetched for each email.
 */
package com.cyrivik.calendar

import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.calendar.activities.CalendarDetailsActivity
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.edit.ui.EditCalendarActivity
import com.cyrivik.calendar.invite.ui.activity.InvitePeopleActivity
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.search.SearchHintActivity
import com.cyrivik.main.activities.GuestActivity
import com.cyrivik.main.activities.MainActivity
import com.cyrivik.phone.Phone
import com.cyrivik.stubs.StubApi
import com.cyrivik.user.api.UserApiService
import com.cyrivik.user.auth.model.api.Login
import com.cyrivik.user.model.api.Permissions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The calendar jobs, each from the program's start on the phone, on calendars and people made
 * through the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CalendarJobsTest {

    /**
     * Set in start(). close() runs after every test and needs it, so each test must call start()
     * or signIn() first.
     */
    private lateinit var phone: Phone
    private lateinit var api: StubApi
    /**
     * Id of the user last registered by user(); selectOrganisation acts on this user.
     */
    private lateinit var userId: String

    @After
    fun close() = phone.close()

    @Test
    fun guestBrowsesPublicCalendarsPageByPageThenFollowsOneBySigningIn() {
        // The first user makes 65 public calendars and one private one, and the second user is
        // registered while the phone is still a guest.
        start()
        user("bob@example.com")
        repeat(65) { calendar("Cal %02d".format(it)) }
        calendar("Diary", "private")
        user("ann@example.com")
        phone.tap("Get started")
        val list = phone.view("recyclerview_discover") as RecyclerView
        // The first load holds 60 cards. The last 5 arrive only after scrolling to item 59, and
        // waiting for exactly 65 expects the private calendar to stay out of the list.
        phone.waitUntil { list.adapter!!.itemCount == 60 }
        list.scrollToPosition(59)
        phone.waitUntil { list.adapter!!.itemCount == 65 }
        list.scrollToPosition(0)
        phone.settle()
        // The guest taps follow on the first card, "Cal 00". Logging in then opens that calendar
        // and links it to the new user on the server.
        phone.tap("btn_follow")
        logIn("ann@example.com")
        assertEquals("Cal 00", toolbarTitle())
        assertTrue(links("ann@example.com").contains("Cal 00"))
    }

    @Test
    fun aFollowLinkFollowsTheCalendarAndOpensIt() {
        signIn()
        user("bob@example.com")
        val choir = calendar("Choir")
        // While signed in, the follow deep link both follows the calendar and opens it, which the
        // toolbar and the server's links confirm.
        phone.openLink("cyrivik://open?follow=true&calendarId=$choir")
        assertEquals("Choir", toolbarTitle())
        assertTrue(links("ann@example.com").contains("Choir"))
    }

    @Test
    fun organisationCalendarsAreFollowedAndUnfollowedFromTheirCards() {
        start()
        user("bob@acme.example")
        // Chess is created before the organisation is selected and Choir after it. The
        // organisation's list is expected to show Choir but not Chess.
        calendar("Chess")
        selectOrganisation("acme.example")
        calendar("Choir")
        user("ann@acme.example")
        selectOrganisation("acme.example")
        logIn("ann@acme.example")
        phone.tap("acme")
        row("recyclerview_discover", "Choir")
        assertEquals(null, rowOrNull("recyclerview_discover", "Chess"))
        phone.tap("btn_follow")
        assertEquals("Choir", toolbarTitle())
        assertTrue(links("ann@acme.example").contains("Choir"))
        phone.back()
        // After going back, wait until the card's follow toggle reads checked, then tap it again
        // to unfollow. The server's links then drop the calendar.
        phone.waitUntil { (rowOrNull("recyclerview_discover", "Choir")?.findViewById<View>(R.id.btn_follow) as? Checkable)?.isChecked == true }
        phone.tap("btn_follow")
        phone.waitUntil { !links("ann@acme.example").contains("Choir") }
    }

    @Test
    fun myCalendarsShowsTheBannerUntilDismissed() {
        signIn()
        assertEquals("You can now sell tickets to your events.", text("text_view_banner_content"))
        phone.tap("Dismiss")
        assertFalse(shown("text_view_banner_content"))
        // Switching tabs away and back still leaves the banner hidden, so the dismissal outlasts
        // the screen.
        phone.tab("Me")
        phone.tab("Community")
        assertFalse(shown("text_view_banner_content"))
    }

    @Test
    fun aNewCalendarNeedsANameThenIsListed() {
        signIn()
        phone.menu("New calendar")
        // Saving with an empty name keeps the editor open and sets an error on the name field.
        phone.menu("Save")
        assertTrue(phone.activity is EditCalendarActivity)
        assertNotNull((phone.view("edit_text_calendar_name") as EditText).error)
        phone.type("edit_text_calendar_name", "Book club")
        phone.type("edit_text_calendar_description", "We read")
        phone.menu("Save")
        assertTrue(phone.activity is MainActivity)
        assertNotNull(row("recyclerview_discover", "Book club"))
        assertTrue(links("ann@example.com").contains("Book club"))
    }

    @Test
    fun editThenDeleteACalendar() {
        signIn()
        // Created on the server after sign-in, so refreshList() reloads the community list before
        // the calendar is opened.
        calendar("Diary", "private")
        refreshList()
        open("Diary")
        phone.menu("Edit")
        // The editor is filled from the server's details, which calendar() sets to "About " plus
        // the name.
        assertEquals("About Diary", text("edit_text_calendar_description"))
        phone.type("edit_text_calendar_name", "Journal")
        phone.menu("Save")
        assertEquals("Journal", toolbarTitle())
        phone.menu("Edit")
        phone.tap("Delete calendar")
        // The dialog's title, then its button.
        phone.tap("Delete calendar#2")
        // Deleting returns to the main screen and removes the server link. Once the list reloads,
        // the row goes as well.
        assertTrue(phone.activity is MainActivity)
        assertFalse(links("ann@example.com").contains("Journal"))
        phone.waitUntil { rowOrNull("recyclerview_discover", "Journal") == null }
    }

    @Test
    fun calendarDetailsShowTheDescriptionAndTakeARating() {
        signIn()
        calendar("Choir")
        refreshList()
        open("Choir")
        // Tapping the toolbar opens the details screen, which shows the description text.
        phone.tap("toolbar")
        assertTrue(phone.activity is CalendarDetailsActivity)
        assertNotNull(phone.view("About Choir"))
        phone.tap("rating_label")
        phone.tap("OK")
        phone.back()
        assertEquals("Choir", toolbarTitle())
        phone.menu("Share")
        // Sharing goes out as a chooser intent that the phone records. The intent wrapped inside
        // it carries text with a link path.
        val share = phone.external.last()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("/link/"))
    }

    @Test
    fun helpersChangeARoleRemoveSomeoneAndHandTheCalendarOver() {
        start()
        // Three users are registered; the last one owns Choir, and the other two follow it before
        // the owner logs in.
        listOf("bob", "cid", "ann").forEach { user("$it@example.com") }
        val choir = calendar("Choir")
        follow("bob@example.com", choir)
        follow("cid@example.com", choir)
        logIn("ann@example.com")
        open("Choir")
        phone.tap("Helpers")
        row("recycler_view_members", "cid")
        phone.tap("Helper")
        phone.tap("Manager")
        phone.tap("OK")
        row("recycler_view_members", "Manager")
        // A long press starts selection. "#2" picks the second matching check box, then Remove is
        // confirmed and the row is awaited until it disappears.
        phone.longPress("cid")
        phone.tap("check_selected#2")
        phone.tap("Remove")
        phone.tap("OK")
        phone.waitUntil { rowOrNull("recycler_view_members", "cid") == null }
        phone.longPress("bob")
        phone.tap("check_selected")
        phone.tap("Make owner")
        // The list is loaded again: Bob's role is the one set.
        row("recycler_view_members", "Manager")
        // Handing over sends the chosen member a request, read from that member's notification
        // history using their own token.
        val asked = call("GET", "/notification/history", token = token("bob@example.com")).second
        assertTrue(asked, asked.contains("wants to hand Choir over"))
    }

    @Test
    fun inviteFindsNobodyThenInvitesTwo() {
        start()
        user("bob@example.com")
        user("cid@example.com")
        user("ann@example.com")
        calendar("Choir")
        logIn("ann@example.com")
        open("Choir")
        phone.tap("Helpers")
        phone.tap("Add people")
        assertTrue(phone.activity is InvitePeopleActivity)
        // A query that matches nobody leaves the results empty. A query matching part of every
        // test email lists the other users, and the invite button counts the two picked.
        phone.type("search_input", "zzz")
        assertEquals(0, (phone.view("recycler_view") as RecyclerView).adapter!!.itemCount)
        phone.type("search_input", "example")
        phone.tap("bob")
        phone.tap("cid")
        phone.tap("Invite (2)")
        assertTrue(phone.activity is MainActivity)
        assertNotNull(row("recycler_view_members", "cid"))
        assertNotNull(row("recycler_view_members", "bob"))
    }

    @Test
    fun searchFindsCalendarsAndRemembersTheQuery() {
        signIn()
        calendar("Choir")
        calendar("Chess club")
        phone.menu("Search")
        assertTrue(phone.activity is SearchHintActivity)
        phone.type("search_input", "Choir")
        // Submitting returns to the main screen with only the matching calendar. Tapping the field
        // again opens the hint screen, where the earlier query is listed and tapping it fills the
        // field.
        phone.enter("search_input")
        assertTrue(phone.activity is MainActivity)
        assertNotNull(row("search_recycler", "Choir"))
        assertEquals(null, rowOrNull("search_recycler", "Chess club"))
        phone.tap("search_input")
        assertTrue(phone.activity is SearchHintActivity)
        row("search_recycler", "Choir").performClick()
        phone.settle()
        assertEquals("Choir", text("search_input"))
    }

    // Rules the jobs rest on

    @Test
    fun aPublicCalendarIsNotSavedWithoutACoverPhoto() {
        // Renaming a public calendar that has no cover photo is refused. The editor stays open
        // with a snackbar, and the server has no calendar under the new name.
        signIn()
        calendar("Choir")
        refreshList()
        open("Choir")
        phone.menu("Edit")
        phone.type("edit_text_calendar_name", "Choir 2")
        phone.menu("Save")
        assertTrue(phone.activity is EditCalendarActivity)
        assertEquals("A public calendar needs a cover photo.", text("snackbar_text"))
        assertFalse(call("GET", "/calendars?q=Choir").second.contains("Choir 2"))
    }

    @Test
    fun theNewOwnerNeedsFullPermissions() {
        // calendar() leaves canEdit false in the default permissions. Making the follower owner is
        // refused with a snackbar, and no handover request reaches them.
        start()
        user("bob@example.com")
        user("ann@example.com")
        val choir = calendar("Choir")
        follow("bob@example.com", choir)
        logIn("ann@example.com")
        open("Choir")
        phone.tap("Helpers")
        row("recycler_view_members", "bob")
        phone.longPress("bob")
        phone.tap("check_selected")
        phone.tap("Make owner")
        assertEquals("The new owner needs full permissions.", text("snackbar_text"))
        assertFalse(call("GET", "/notification/history", token = token("bob@example.com")).second.contains("hand Choir over"))
    }

    // The phone, and data through the stub server.

    private fun start() {
        phone = Phone.start()
        // StubApi talks to the phone's own server, so the data it creates is what the app loads.
        api = StubApi(phone.server)
    }

    private fun signIn() {
        start()
        user("ann@example.com")
        logIn("ann@example.com")
    }

    private fun logIn(email: String) {
        // Unless a guest screen is already showing, "Get started" is tapped first to reach it.
        if (phone.activity !is GuestActivity) phone.tap("Get started")
        phone.tab("Log in")
        phone.type("edit_text_email_login", email)
        phone.type("edit_text_password_login", "secret1")
        phone.tap("btn_confirm")
        // Settles up to 20 times until the main screen is up, without failing if it never appears.
        repeat(20) { if (phone.activity !is MainActivity) phone.settle() }
        // Declines a permission prompt; any failure, such as there being no prompt, is ignored.
        runCatching { phone.answerPermissions(false) }
    }

    /** Registers [email]; the calls through [api] then go out as this user. */
    private fun user(email: String) {
        // Keeps the new user's id for selectOrganisation.
        userId = runBlocking { api.signUp(email) }.userId!!
    }

    /**
     * Creates a calendar as the API's current user, with a fixed colour, details "About <name>"
     * and default permissions for viewing, adding and sharing but not editing. Returns the new
     * calendar's id.
     */
    private fun calendar(name: String, visibility: String = "public"): String = runBlocking {
        api.create(CalendarApiService::class.java).createCalendar(
            CalendarApiModel(
                name = name, visibility = visibility, color = "1a237e", details = "About $name",
                defaultPermissions = Permissions(canView = true, canAdd = true, canShare = true, canEdit = false)
            )
        )
    }.calendarId!!

    private fun token(email: String) = runBlocking {
        // Logs in with the shared test password and returns that user's token.
        api.create(UserApiService::class.java).login(Login(email, "secret1")).body()!!.loginToken
    }

    private fun selectOrganisation(org: String) {
        // Marks the organisation as selected for the last registered user, using the API's current
        // token.
        call("PUT", "/users/$userId/organizations/selected", """{"organizationId":"$org","isSelected":true}""", api.token)
    }

    private fun follow(email: String, calendarId: String) {
        // Follows as the given user, using that user's own token.
        call("POST", "/calendar/follow", """{"calendarId":"$calendarId"}""", token(email))
    }

    /** The calendars [email] is linked to, as the server has them. */
    private fun links(email: String) = call("GET", "/calendar/links", token = token(email)).second

    private fun open(calendar: String) {
        // Waits for the calendar's row to appear in the list before tapping its name.
        row("recyclerview_discover", calendar)
        phone.tap(calendar)
    }

    private fun refreshList() {
        // Switching to another tab and back reloads the community list, so calendars made on the
        // server since then show up.
        phone.tab("Requests")
        phone.tab("Community")
    }

    /**
     * Raw request to the phone's server; the tests read the response body from the second element
     * of the result.
     */
    private fun call(method: String, path: String, body: String? = null, token: String? = null) = phone.api.call(method, path, body, token)

    private fun toolbarTitle() = (phone.view("toolbar") as Toolbar).title.toString()

    /**
     * Null when the view is not a TextView.
     */
    private fun text(target: String) = (phone.view(target) as? TextView)?.text?.toString()

    /**
     * True only when the view can be found; a failed lookup counts as not shown.
     */
    private fun shown(target: String) = runCatching { phone.view(target) }.isSuccess

    /**
     * Looks only at rows currently laid out as children, so rows that are off screen count as
     * absent.
     */
    private fun rowOrNull(list: String, text: String): View? {
        val recycler = phone.view(list) as RecyclerView
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { hasText(it, text) }
    }

    /** The row of [list] showing [text], once it shows. */
    private fun row(list: String, text: String): View {
        // runCatching also covers the list itself not being found yet.
        phone.waitUntil { runCatching { rowOrNull(list, text) }.getOrNull() != null }
        return rowOrNull(list, text)!!
    }

    /**
     * Depth-first search for a TextView anywhere in the row's tree whose text matches exactly.
     */
    private fun hasText(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text ||
            view is android.view.ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
}
