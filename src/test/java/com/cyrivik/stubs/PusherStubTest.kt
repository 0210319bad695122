package com.cyrivik.stubs

import android.app.Application
import com.cyrivik.activity.api.NotificationApiService
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.people.data.MemberApiService
import com.cyrivik.calendar.people.data.entity.MemberPermissions
import com.cyrivik.calendar.people.data.model.CreateMemberBody
import com.cyrivik.calendar.people.data.model.ShareCalendarToUserBody
import com.cyrivik.events.api.EventsApiService
import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.user.model.api.Permissions
import com.pusher.client.Authorizer
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpAuthorizer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The Pusher service of the stub, through Pusher's own client on the stub's port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PusherStubTest {
    private val stub = StubApi()
    private val heard = LinkedBlockingQueue<String>()
    private val clients = ArrayList<Pusher>()

    @After
    fun stop() {
        clients.forEach { it.disconnect() }
        stub.server.stop()
    }

    private val listener = object : PrivateChannelEventListener {
        override fun onSubscriptionSucceeded(channelName: String) {
            heard += "subscribed $channelName"
        }

        override fun onAuthenticationFailure(message: String?, e: Exception?) {
            heard += "refused $message"
        }

        override fun onEvent(event: PusherEvent) {
            heard += "${event.channelName} ${event.eventName} ${event.data}"
        }
    }

    private fun connect(authorizer: Authorizer): Pusher {
        val uri = URI(stub.url)
        val pusher = Pusher("any-key", PusherOptions().setAuthorizer(authorizer).setHost(uri.host).setWsPort(uri.port).setUseTLS(false))
        pusher.connect(object : ConnectionEventListener {
            override fun onConnectionStateChange(change: ConnectionStateChange) {}
            override fun onError(message: String?, code: String?, e: Exception?) {
                heard += "error $message"
            }
        })
        clients += pusher
        return pusher
    }

    private fun signed(token: String) = HttpAuthorizer("${stub.url}/authoriser/pusher").apply { setHeaders(mapOf("login-token" to token)) }

    private fun next() = heard.poll(10, TimeUnit.SECONDS)

    @Test
    fun aPrivateChannelTakesOnlyTheAuthorisersSignature() = runBlocking {
        val ann = stub.signUp("ann@acme.example")
        connect { _, _ -> """{"auth":"stub:0123"}""" }.subscribePrivate("private-${ann.userId}", listener)
        assertEquals("error Invalid signature for private-${ann.userId}", next())
        connect(signed(ann.loginToken!!)).subscribePrivate("private-${ann.userId}", listener, "calendar")
        assertEquals("subscribed private-${ann.userId}", next())
        stub.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Club", visibility = "public"))
        assertEquals("private-${ann.userId} calendar", next().substringBefore(" {"))
        connect(signed(ann.loginToken!!)).subscribePrivate("private-nobody", listener)
        assertEquals("refused", next().substringBefore(" "))
    }

    @Test
    fun rsvpsMadeForOthersGoOutAsRsvpDeltasOnTheCalendarsChannel() = runBlocking {
        val bob = StubApi(stub.server)
        bob.signUp("bob@acme.example")
        val ann = stub.signUp("ann@acme.example")
        val crew = bob.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Crew", visibility = "private")).calendarId!!
        val members = bob.create(MemberApiService::class.java)
        val member = members.createMember(CreateMemberBody(crew, "ann@acme.example", "Ann", Permissions(canView = true))).await()
        members.addMemberToCalendar(ShareCalendarToUserBody(crew, member.memberId, MemberPermissions(canView = true))).await()
        val notifications = stub.create(NotificationApiService::class.java)
        val invite = notifications.history(0, 60, "pending").execute().body()!!.notifications.single()
        notifications.acceptShareAsync(invite.notificationActionUrl!!.substringAfterLast("=")).await()
        connect(signed(ann.loginToken!!)).subscribePrivate("private-$crew", listener, "deltas")
        assertEquals("subscribed private-$crew", next())
        bob.create(EventsApiService::class.java).createEvent(crew, EventBodyApiModel(null, null, crew, "Rehearsal", null, false,
            "2099-05-01T18:00:00.000Z", "2099-05-01T20:00:00.000Z", null, null, null, null, null, null, null, null, null))
        assertEquals("""private-$crew deltas {"type":"rsvp","calendarId":"$crew"}""", next())
    }
}
