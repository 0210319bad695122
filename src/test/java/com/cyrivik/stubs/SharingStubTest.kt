package com.cyrivik.stubs

import android.app.Application
import com.cyrivik.activity.api.NotificationApiService
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.people.data.MemberApiService
import com.cyrivik.calendar.people.data.entity.MemberPermissions
import com.cyrivik.calendar.people.data.model.CreateMemberBody
import com.cyrivik.calendar.people.data.model.SetOwnerBody
import com.cyrivik.calendar.people.data.model.ShareCalendarToUserBody
import com.cyrivik.user.model.api.Permissions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Members, shares and notifications through MemberApiService and NotificationApiService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharingStubTest {
    private val stub = StubApi()
    private val calendars = stub.create(CalendarApiService::class.java)
    private val members = stub.create(MemberApiService::class.java)
    private val notifications = stub.create(NotificationApiService::class.java)

    @After
    fun stop() = stub.server.stop()

    private var annToken: String? = null
    private var bobToken: String? = null

    /** Ann's private calendar, shared with Bob, who accepts; returns its id and Bob's member id. */
    private suspend fun sharedWithBob(): Pair<String, String> {
        stub.signUp("bob@acme.example")
        bobToken = stub.token
        stub.signUp("ann@acme.example")
        annToken = stub.token
        val crew = calendars.createCalendar(CalendarApiModel(name = "Crew", visibility = "private")).calendarId!!
        val bob = members.createMember(CreateMemberBody(crew, "bob@acme.example", "Bob", Permissions(canView = true))).await()
        members.addMemberToCalendar(ShareCalendarToUserBody(crew, bob.memberId, MemberPermissions(canView = true, canAdd = true))).await()
        stub.token = bobToken
        val invite = notifications.history(0, 60, "pending").execute().body()!!.notifications.single()
        assertEquals("share calendar", invite.notificationType)
        notifications.acceptShareAsync(invite.notificationActionUrl!!.substringAfterLast("=")).await()
        stub.token = annToken
        return crew to bob.memberId
    }

    @Test
    fun anAcceptedShareMakesAConfirmedMember() = runBlocking {
        val (crew, bob) = sharedWithBob()
        val listed = members.getPagedMembers(crew, false, 0, null, 30).await()
        assertEquals(2, listed.totalNumberOfUsers)
        val member = listed.users.single { it.memberId == bob }
        assertTrue(member.calendarLink.isConfirmed && member.permissions?.canAdd == true)
        val history = notifications.history(0, 60).execute().body()!!
        assertEquals(listOf("share calendar accepted"), history.notifications.map { it.notificationType })
        assertTrue(notifications.markAllAsRead().execute().isSuccessful)
        assertEquals(0, notifications.history(0, 60).execute().body()!!.unreadCount)
    }

    @Test
    fun ownershipMovesWhenTheNewOwnerFollowsTheNotificationsAction() = runBlocking {
        val (crew, bob) = sharedWithBob()
        assertTrue(members.changeCalendarOwner(SetOwnerBody(crew, bob)).await().isSuccessful)
        stub.token = bobToken
        val offer = notifications.history(0, 60, "pending").execute().body()!!.notifications.single()
        notifications.customUrlGet(offer.displayProperties!!.single { it.type == "confirm" }.url!!)
        assertEquals(true, calendars.getCalendar(crew).body()!!.currentUser?.isOwner)
        stub.token = annToken
        assertEquals(false, calendars.getCalendar(crew).body()!!.currentUser?.isOwner)
    }
}
