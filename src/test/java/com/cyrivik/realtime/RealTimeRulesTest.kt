/*
 * Robolectric tests that drive the app on a simulated phone against a stub server, with bob and
 * ann signed up through StubApi on that same server so that both API calls and the app see one
 * data set. Most tests sign ann in through the login screen, follow bob's public calendar by deep
 * link, then post push payloads and check which fragment opens or which notifications stay posted.
 * JUnit builds a new instance per test, so each test gets its own Phone.start(), its own sign-ups
 * and its own calendar, and @After closes the phone.
 */
package com.cyrivik.realtime

import com.cyrivik.activity.ui.AlertsFragment
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.people.data.MemberApiService
import com.cyrivik.calendar.people.data.entity.MemberPermissions
import com.cyrivik.calendar.people.data.model.CreateMemberBody
import com.cyrivik.calendar.people.data.model.ShareCalendarToUserBody
import com.cyrivik.activity.api.NotificationApiService
import com.cyrivik.chat.api.ChatApiService
import com.cyrivik.R
import com.cyrivik.chat.ui.fragment.ChatFragment
import com.cyrivik.common.ui.webview.VideoAdvancedWebview
import com.cyrivik.phone.Phone
import com.cyrivik.stubs.StubApi
import com.cyrivik.user.model.api.Permissions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the real-time jobs rest on: where a push leads, which pushes stay silent, deltas. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class RealTimeRulesTest {
    private val phone = Phone.start()
    /**
     * The field order matters: both StubApi instances use phone.server, and signUp stores the
     * login token, so bob's later calls go out as bob.
     */
    private val bob = StubApi(phone.server).apply { runBlocking { signUp("bob@acme.example") } }
    private val ann = StubApi(phone.server).apply { runBlocking { signUp("ann@acme.example") } }
    private val club = runBlocking {
        bob.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Club", visibility = "public")).calendarId!!
    }

    @After
    fun close() = phone.close()

    private fun signIn() {
        phone.tap("Get started")
        phone.tab("Log in")
        phone.type("Email", "ann@acme.example")
        // This is the fixed password StubApi.signUp registers every account with.
        phone.type("Password", "secret1")
        phone.tap("btn_confirm")
    }

    private fun signInFollowingClub() {
        signIn()
        // The follow goes through the app's deep-link handling rather than through a StubApi call.
        phone.openLink("cyrivik://open?follow=true&calendarId=$club")
    }

    /**
     * "android.title" is the key of Notification.EXTRA_TITLE, so this lists the titles of the
     * posted notifications in the order phone.notifications() gives them.
     */
    private fun titles() = phone.notifications().map { it.extras.getString("android.title") }

    @Test
    fun aCalendarPushOpensTheCalendar() {
        signInFollowingClub()
        // Starting on Alerts means CommunityFragment can only come from opening the notification.
        phone.tab("Alerts")
        phone.push(mapOf("notificationType" to "calendar changed", "title" to "Club changed", "calendarId" to club))
        phone.openNotification("Club changed")
        assertNotNull(phone.fragment<CommunityFragment>())
        phone.waitFor("Club")
    }

    @Test
    fun anActivityPushOpensTheAlerts() {
        signInFollowingClub()
        phone.push(mapOf("notificationType" to "share calendar", "title" to "Bob shared Crew"))
        phone.openNotification("Bob shared Crew")
        assertNotNull(phone.fragment<AlertsFragment>())
    }

    @Test
    fun aChatPushOpensItsConversationAndIsSilencedWhileItIsOpen() = runBlocking {
        signInFollowingClub()
        // main = false builds the service with plain Gson, as the chat host needs.
        val chat = bob.create(ChatApiService::class.java, main = false).getConversationId(bob.token!!, club).conversationId
        val message = mapOf("type" to "Chat", "title" to "Bob", "body" to "Hello", "conversationId" to chat)
        phone.push(message)
        phone.openNotification("Bob")
        val web = phone.fragment<ChatFragment>()!!.requireView().findViewById<VideoAdvancedWebview>(R.id.web_view_chat)!!
        assertTrue(web.getUrl()!!.contains("/conversations/$chat?"))
        phone.push(message + ("body" to "Still there?"))
        phone.push(mapOf("type" to "Chat", "title" to "Cat", "body" to "Hi", "conversationId" to "elsewhere"))
        // Only "Cat" is left: the opened "Bob" notification is gone, and "Still there?" was never
        // posted because its conversation was on screen.
        assertEquals(listOf("Cat"), titles())
        phone.tab("Community")
        // With the chat left, the same conversation posts again, after "Cat".
        phone.push(message + ("body" to "Gone?"))
        assertEquals(listOf("Cat", "Bob"), titles())
    }

    @Test
    fun aSilentPushShowsNothing() {
        signInFollowingClub()
        phone.push(mapOf("notificationType" to "calendar changed", "title" to "Quiet", "calendarId" to club, "isSilent" to "true"))
        assertEquals(emptyList<String>(), titles())
    }

    @Test
    fun aShareWithdrawnByItsOwnerLeavesTheCalendarsThroughADeltaSync() = runBlocking {
        val crew = bob.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Crew", visibility = "private")).calendarId!!
        val members = bob.create(MemberApiService::class.java)
        val member = members.createMember(CreateMemberBody(crew, "ann@acme.example", "Ann", Permissions(canView = true))).await()
        members.addMemberToCalendar(ShareCalendarToUserBody(crew, member.memberId, MemberPermissions(canView = true))).await()
        val notifications = ann.create(NotificationApiService::class.java)
        val invite = notifications.history(0, 60, "pending").execute().body()!!.notifications.single()
        // Takes the text after the URL's last "=", e.g. a URL ending "=k7" gives "k7".
        notifications.acceptShareAsync(invite.notificationActionUrl!!.substringAfterLast("=")).await()
        signIn()
        phone.waitFor("Crew")
        members.removeMember(crew, member.memberId).await()
        // Passes once looking up a view showing "Crew" fails, that is, once ann's list drops the
        // calendar without her reloading it.
        phone.waitUntil { runCatching { phone.view("Crew") }.isFailure }
    }
}
