/*
 * Drives the app on a Robolectric phone against a stub server. The bob account creates calendars,
 * shares, events and ownership handovers through API services, which produce alerts for ann; the
 * test then signs in as ann and works the alerts list. API calls run as bob by default, and asAnn
 * swaps the token for one block. Checks read both the screen (list rows, badge, opened activity or
 * fragment) and the server's notification history, fetched as ann.
 */
package com.cyrivik.activity

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyrivik.R
import com.cyrivik.activity.api.NotificationApiService
import com.cyrivik.activity.model.db.Notification
import com.cyrivik.activity.ui.ActivityListAdapter
import com.cyrivik.activity.ui.AlertsFragment
import com.cyrivik.activity.ui.model.NotificationsListViewModel
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.people.data.MemberApiService
import com.cyrivik.calendar.people.data.entity.MemberPermissions
import com.cyrivik.calendar.people.data.model.CreateMemberBody
import com.cyrivik.calendar.people.data.model.SetOwnerBody
import com.cyrivik.calendar.people.data.model.ShareCalendarToUserBody
import com.cyrivik.events.activities.EventDetailsActivity
import com.cyrivik.events.api.EventsApiService
import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.phone.Phone
import com.cyrivik.profile.others.ui.OtherUserProfileActivity
import com.cyrivik.stubs.StubApi
import com.cyrivik.user.model.api.Permissions
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signs in through the login screen, from the intro screen the launcher shows. */
internal fun Phone.signIn(email: String) {
    // Starts from the intro screen, so it must be called before any other screen is shown.
    tap("button_get_started")
    tab("tab_log_in")
    type("edit_text_email_login", email)
    type("edit_text_password_login", "secret1")
    tap("btn_confirm")
}

/**
 * The alerts jobs, from the launcher on the phone, on data Bob makes for Ann through the stub
 * server: the list, its actions (share responses and custom actions), and what an alert opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AlertsJobsTest {
    /**
     * JUnit makes a new test class instance per test, so each test gets its own phone, server and
     * two freshly signed-up accounts.
     */
    private val phone = Phone.start()
    private val api = StubApi(phone.server)
    private val calendars = api.create(CalendarApiService::class.java)
    private val members = api.create(MemberApiService::class.java)
    private val events = api.create(EventsApiService::class.java)
    private val notifications = api.create(NotificationApiService::class.java)
    /**
     * Only ann's token is kept; for bob the whole result is kept, for his user id as well as his
     * token.
     */
    private val ann = runBlocking { api.signUp("ann@acme.example") }.loginToken
    private val bob = runBlocking { api.signUp("bob@acme.example") }

    @After
    fun close() = phone.close()

    /** Bob's calendar [name], shared with Ann (invited: her alert is pending); Bob stays signed in. */
    private suspend fun share(name: String, accept: Boolean = false): Pair<String, String> {
        val calendar = calendars.createCalendar(CalendarApiModel(name = name, visibility = "private")).calendarId!!
        // Two steps: the member record is created with view rights, then added to the calendar
        // with view and add rights.
        val member = members.createMember(CreateMemberBody(calendar, "ann@acme.example", "Ann", Permissions(canView = true))).await()
        members.addMemberToCalendar(ShareCalendarToUserBody(calendar, member.memberId, MemberPermissions(canView = true, canAdd = true))).await()
        if (accept) asAnn {
            // Finds ann's pending alert by calendar name within the first 60 of her history;
            // single fails the test if none or several match.
            val invite = notifications.history(0, 60, "pending").execute().body()!!.notifications.single { it.details!!.contains(name) }
            // The share id is the text after the last equals sign of the alert's action URL.
            notifications.acceptShareAsync(invite.notificationActionUrl!!.substringAfterLast("=")).await()
        }
        return calendar to member.memberId
    }

    private suspend fun event(calendar: String, name: String) = events.createEvent(calendar, EventBodyApiModel(
        null, null, calendar, name, null, false, "2099-05-01T18:00:00.000Z", "2099-05-01T20:00:00.000Z",
        null, null, null, null, null, null, null, null, null))!!.eventId

    private suspend fun <T> asAnn(block: suspend () -> T): T {
        api.token = ann
        // finally puts bob's token back even when the block throws, so later calls run as bob.
        return try { block() } finally { api.token = bob.loginToken }
    }

    private val list get() = phone.view("recyclerview_discover") as RecyclerView

    /**
     * The cast to Notification fails if the adapter ever holds another item type.
     */
    private val alerts: List<Notification> get() = (list.adapter as ActivityListAdapter).currentList!!.map { it as Notification }

    /** The shown row of the alert whose text has [text], scrolled to. */
    private fun row(text: String): View {
        // With no match this is -1, and the view holder lookup below then fails the test.
        val position = alerts.indexOfFirst { it.details!!.contains(text) }
        list.scrollToPosition(position)
        // Settling lets the list lay out and bind the scrolled-to row before its holder is read.
        phone.settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapIn(text: String, viewId: Int) {
        row(text).findViewById<View>(viewId)!!.performClick()
        phone.settle()
    }

    private fun alertsBadge() =
        (phone.view("bottom_navigation") as BottomNavigationView).getBadge(R.id.tab_alerts)?.isVisible == true

    @Test
    fun theListPagesFiltersPendingAndRefreshes() = runBlocking {
        val (crew, _) = share("Crew", accept = true)
        // Together with the accepted Crew share this makes 65 alerts: 64 pending event alerts and
        // one accepted share alert.
        repeat(64) { event(crew, "Gig $it") }
        phone.signIn("ann@acme.example")
        phone.tab("Alerts")
        // Only the first 60 load; scrolling to the last loaded row fetches the other 5.
        assertEquals(60, alerts.size)
        list.scrollToPosition(59)
        phone.settle()
        assertEquals(65, alerts.size)

        val fragment = phone.fragment<AlertsFragment>()!!
        val viewModel = ViewModelProviders.of(fragment).get(NotificationsListViewModel::class.java)
        viewModel.filter(fragment, true)
        phone.settle()
        // The pending filter gives 65 minus the accepted Crew share, which is 64.
        assertEquals(64, alerts.size)
        assertTrue(alerts.all { it.status == "pending" })
        viewModel.filter(fragment, false)
        phone.settle()
        assertEquals(65, alerts.size)

        share("Band")
        val swipe = phone.view("swipe_refresh") as SwipeRefreshLayout
        // setRefreshing does not call the listener, so the private listener field is read by
        // reflection and called as a pull would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        phone.settle()
        // The new Band share shows first, so the refreshed list is newest first.
        assertEquals("bob shared Band with you", alerts.first().details)
    }

    @Test
    fun markingAllReadClearsTheUnreadBadge() = runBlocking {
        share("Crew")
        phone.signIn("ann@acme.example")
        // The pending Crew share is unread, so the badge shows right after sign-in.
        assertTrue(alertsBadge())
        phone.tab("Alerts")
        phone.menu("Mark all as read")
        assertFalse(alertsBadge())
        // The read state is checked on the server as well as on screen.
        assertEquals(0, asAnn { notifications.history(0, 60).execute().body()!!.unreadCount })
        assertTrue(alerts.all { it.hasBeenRead == true })
    }

    @Test
    fun sharesEventSharesAndCustomActionsAreAcceptedAndDeclined() = runBlocking {
        val (crew, _) = share("Crew")
        share("Team")
        val (band, annInBand) = share("Band", accept = true)
        val (club, annInClub) = share("Club", accept = true)
        event(band, "Gig")
        event(band, "Jam")
        // Handing Band and Club to ann gives her the two alerts matched below by hand Band and
        // hand Club.
        members.changeCalendarOwner(SetOwnerBody(band, annInBand)).await()
        members.changeCalendarOwner(SetOwnerBody(club, annInClub)).await()
        phone.signIn("ann@acme.example")
        phone.tab("Alerts")

        tapIn("shared Crew", R.id.accept)
        tapIn("shared Team", R.id.decline)
        tapIn("added Gig", R.id.accept)
        tapIn("added Jam", R.id.decline)
        tapIn("hand Band", R.id.accept)
        tapIn("hand Club", R.id.decline)

        // An accepted row relabels its accept button and hides decline.
        assertEquals("Accepted", row("added Gig").findViewById<android.widget.TextView>(R.id.accept)!!.text.toString())
        assertEquals(View.GONE, row("added Gig").findViewById<View>(R.id.decline)!!.visibility)
        // Maps the server history from alert text to status; the ownership answers are checked
        // through the calendars below instead.
        val status = asAnn { notifications.history(0, 60).execute().body()!!.notifications }.associate { it.details to it.status }
        assertEquals("accepted", status["bob shared Crew with you"])
        assertEquals("rejected", status["bob shared Team with you"])
        assertEquals("accepted", status["bob added Gig to Band"])
        assertEquals("rejected", status["bob added Jam to Band"])
        assertEquals(true, asAnn { calendars.getCalendar(crew).body()!!.currentUser != null })
        // The accepted handover makes ann the owner of Band; the declined one leaves her a
        // non-owner member of Club.
        assertEquals(true, asAnn { calendars.getCalendar(band).body()!!.currentUser?.isOwner })
        assertEquals(false, asAnn { calendars.getCalendar(club).body()!!.currentUser?.isOwner })
    }

    @Test
    fun aWithdrawnShareIsReportedAndStaysPending() = runBlocking {
        val (crew, annInCrew) = share("Crew")
        // ann's membership is removed before she answers, so her accept fails on the server.
        members.removeMember(crew, annInCrew).await()
        phone.signIn("ann@acme.example")
        phone.tab("Alerts")
        tapIn("shared Crew", R.id.accept)
        // Finds the error text shown on screen after the failed accept.
        phone.view("Network error. Please try again.")
        // The failed accept leaves decline visible and the server status pending.
        assertEquals(View.VISIBLE, row("shared Crew").findViewById<View>(R.id.decline)!!.visibility)
        assertEquals("pending", asAnn { notifications.history(0, 60).execute().body()!!.notifications }.single { it.details == "bob shared Crew with you" }.status)
    }

    @Test
    fun anAlertOpensItsEventItsSenderAndItsCalendar() = runBlocking {
        val (band, _) = share("Band", accept = true)
        val gig = event(band, "Gig")
        phone.signIn("ann@acme.example")
        phone.tab("Alerts")
        tapIn("added Gig", R.id.accept)
        tapIn("added Gig", R.id.view_event)
        assertTrue(phone.activity is EventDetailsActivity)
        assertEquals(gig, phone.activity.intent.getStringExtra("EVENT_ID_EXTRA"))

        // Each check goes back and opens the Alerts tab again, since the tap left the alerts
        // screen.
        phone.back()
        phone.tab("Alerts")
        tapIn("added Gig", R.id.sender_image)
        assertTrue(phone.activity is OtherUserProfileActivity)
        assertEquals(bob.userId, phone.activity.intent.getStringExtra("userId"))

        phone.back()
        phone.tab("Alerts")
        // On a share alert the same view_event button opens the shared calendar's
        // CommunityFragment instead of an event.
        tapIn("shared Band", R.id.view_event)
        assertEquals(band, phone.fragment<CommunityFragment>()!!.arguments?.getString(CommunityFragment.CALENDAR_ID_ARG_KEY))
    }
}
