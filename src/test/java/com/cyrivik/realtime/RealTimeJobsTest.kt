/*
 * End-to-end tests of work the app does without a tap: live updates, push messages, reminders,
 * sync at sign-in, and preferences sent to the server. JUnit builds a new instance for each test.
 * The fields therefore give every test a fresh phone, two stub clients on the phone's server,
 * sign-ups for Bob and Ann, and Bob's public Club calendar. Bob changes data through the app's
 * Retrofit services created from his client. Each test then waits for the change on Ann's screen,
 * in her notifications, or in her account on the server.
 */
package com.cyrivik.realtime

import android.Manifest
import android.location.LocationManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.cyrivik.activity.api.NotificationApiService
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.people.data.MemberApiService
import com.cyrivik.calendar.people.data.entity.MemberPermissions
import com.cyrivik.calendar.people.data.model.CreateMemberBody
import com.cyrivik.calendar.people.data.model.ShareCalendarToUserBody
import com.cyrivik.common.utils.toISO8601UTC
import com.cyrivik.events.activities.EventDetailsActivity
import com.cyrivik.events.api.EventsApiService
import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.events.edit.data.model.SaveReminderRequestBody
import com.cyrivik.events.rsvp.RsvpApiService
import com.cyrivik.events.rsvp.RsvpPutApiModel
import com.cyrivik.main.service.PushMessagingService
import com.cyrivik.phone.Phone
import com.cyrivik.stubs.StubApi
import com.cyrivik.user.api.UserApiService
import com.cyrivik.user.model.User
import com.cyrivik.user.model.api.Permissions
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The parts of the app that run without a tap, each from the program's start: Ann signs in on the
 * phone, Bob acts through the app's own Retrofit services against the same stub servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class RealTimeJobsTest {
    /**
     * Initialisers run top to bottom, so the server exists before the clients that use it.
     */
    private val phone = Phone.start()
    private val bob = StubApi(phone.server)
    /**
     * runBlocking waits for each sign-up, so Bob's id exists before the calendar below is created.
     */
    private val bobId = runBlocking { bob.signUp("bob@acme.example").userId }
    private val ann = StubApi(phone.server)
    private val annId = runBlocking { ann.signUp("ann@acme.example").userId }
    private val club = runBlocking {
        // The !! fails construction when the stub returns no calendar id.
        bob.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Club", visibility = "public")).calendarId!!
    }

    @After
    fun close() = phone.close()

    /**
     * Finds the login fields by their hint text.
     */
    private fun signIn() {
        phone.tap("Get started")
        phone.tab("Log in")
        phone.type("Email", "ann@acme.example")
        phone.type("Password", "secret1")
        phone.tap("btn_confirm")
    }

    /**
     * The same follow link the help text gives as an example.
     */
    private fun follow(calendarId: String) = phone.openLink("cyrivik://open?follow=true&calendarId=$calendarId")

    /** Bob's event in [calendarId] starting [inSeconds] from now, with a reminder for everyone [remindBefore] seconds before. */
    private fun bobAdds(name: String, calendarId: String = club, inSeconds: Int = 86_400, remindBefore: Int? = null): String = runBlocking {
        val events = bob.create(EventsApiService::class.java)
        // By default the event starts one day from now and lasts one hour.
        val start = DateTime.now().plusSeconds(inSeconds)
        val event = events.createEvent(calendarId, EventBodyApiModel(null, null, calendarId, name, null, false,
            start.toISO8601UTC(), start.plusHours(1).toISO8601UTC(), null, null, null, null, null, null, null, null, null))
        // A reminder is saved only when remindBefore is given.
        remindBefore?.let { events.saveReminder(SaveReminderRequestBody(fireInterval = it, eventId = event.eventId!!, eventParentId = null)) }
        event.eventId!!
    }

    @Test
    fun aNewEventInAFollowedCalendarAppearsThroughPusher() {
        signIn()
        follow(club)
        bobAdds("Quiz night")
        phone.waitFor("Quiz night")
    }

    @Test
    fun aShareAppearsOnTheAlertsTabThroughPusher() = runBlocking {
        signIn()
        val crew = bob.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Crew", visibility = "private")).calendarId!!
        val members = bob.create(MemberApiService::class.java)
        val member = members.createMember(CreateMemberBody(crew, "ann@acme.example", "Ann", Permissions(canView = true))).await()
        members.addMemberToCalendar(ShareCalendarToUserBody(crew, member.memberId, MemberPermissions(canView = true))).await()
        // Waits for the tab label to show the new-item mark before opening the tab.
        phone.waitUntil { "Alerts (new)" in phone.screen() }
        phone.tab("Alerts")
        phone.waitFor("bob shared Crew with you")
        // runBlocking returns its last expression, so ending with Unit keeps the test's return
        // type void, as JUnit requires.
        Unit
    }

    @Test
    fun rsvpCountsChangeOnTheCalendarThroughPusher() = runBlocking {
        // The event is created before sign-in, so the calendar already has it when Ann follows.
        bobAdds("Quiz night")
        signIn()
        follow(club)
        // This label shows before anyone has answered.
        phone.waitFor("Not Assigned")
        val rsvps = bob.create(RsvpApiService::class.java)
        // single() expects the one RSVP for the one event in Club; Bob marks himself as attending.
        rsvps.updateRsvp(rsvps.getCalendarRsvps(club).single().rsvpId, RsvpPutApiModel("attending", bobId))
        phone.waitFor("1 assigned")
        Unit
    }

    @Test
    fun aPushMessageShowsANotificationThatOpensTheEvent() {
        val quiz = bobAdds("Quiz night")
        signIn()
        follow(club)
        // The map is the data of a push message, with the ids the notification needs to open the
        // event.
        phone.push(mapOf("notificationType" to "event changed", "title" to "Quiz night moved", "body" to "It starts later",
            "eventId" to quiz, "calendarId" to club))
        // Reads each notification's title extra; exactly one is expected.
        assertEquals(listOf("Quiz night moved"), phone.notifications().map { it.extras.getString("android.title") })
        phone.openNotification("Quiz night moved")
        assertTrue(phone.activity is EventDetailsActivity)
        phone.waitFor("Quiz night")
    }

    @Test
    fun aReminderFiresAtItsTime() {
        signIn()
        follow(club)
        // The event starts 126 seconds from now and the reminder is set 120 seconds before that,
        // so it is due about 6 seconds after it is created.
        bobAdds("Quiz night", inSeconds = 126, remindBefore = 120)
        phone.waitUntil(20_000) { phone.notifications().any { it.extras.getString("android.title") == "Quiz night" } }
    }

    @Test
    fun theSyncWorkersFillCalendarsAndEventsAtSignIn() = runBlocking {
        val crew = bob.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Crew", visibility = "private")).calendarId!!
        bobAdds("Rehearsal", crew)
        val members = bob.create(MemberApiService::class.java)
        val member = members.createMember(CreateMemberBody(crew, "ann@acme.example", "Ann", Permissions(canView = true))).await()
        members.addMemberToCalendar(ShareCalendarToUserBody(crew, member.memberId, MemberPermissions(canView = true))).await()
        val notifications = ann.create(NotificationApiService::class.java)
        // Ann's pending notifications must hold exactly one entry, the share. The text after the
        // last '=' in its action URL is the id that gets accepted.
        val invite = notifications.history(0, 60, "pending").execute().body()!!.notifications.single()
        // The share is accepted before sign-in, so only the sync at sign-in can bring Crew and its
        // event to the phone.
        notifications.acceptShareAsync(invite.notificationActionUrl!!.substringAfterLast("=")).await()
        signIn()
        phone.waitFor("Crew")
        phone.tap("Crew")
        phone.waitFor("Rehearsal")
        Unit
    }

    /**
     * Reads Ann's account from the server through her own stub client.
     */
    private fun annOnServer(): User = runBlocking { ann.create(UserApiService::class.java).getAccount(annId).body()!! }

    @Test
    fun theLocationAndNotificationPreferencesFollowTheProvidersAndTheForeground() {
        signIn()
        val locations = shadowOf(phone.app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // With both providers off, the server must be told that tracking is off.
        phone.waitUntil { annOnServer().settings?.enableLocationTracking == false }
        shadowOf(phone.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With the permission granted and GPS back on, the server must be told that tracking is
        // on.
        phone.waitUntil { annOnServer().settings?.enableLocationTracking == true }
        // Back in the foreground, both preferences are sent again, as the phone has them now.
        shadowOf(phone.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(phone.app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        // Both values must reach the server as false, matching the denied permission and the
        // disabled notifications.
        phone.waitUntil { annOnServer().settings?.let { it.enableLocationTracking == false && it.receivePushNotifications == false } == true }
    }

    @Test
    fun aNewPushTokenIsSentWithTheAccount() {
        signIn()
        val service = Robolectric.buildService(PushMessagingService::class.java).create()
        // join waits for onNewToken to return before the service is destroyed and the account is
        // read.
        kotlin.concurrent.thread { service.get().onNewToken("token-1") }.join()
        service.destroy()
        // Fetches Ann's account as raw JSON text.
        val account = ann.client.newCall(okhttp3.Request.Builder().url("${ann.url}/accounts/$annId").build()).execute().body()!!.string()
        // On failure, the account text is shown as the assertion message.
        assertTrue(account, "\"notificationToken\":\"token-1\"" in account)
    }
}
