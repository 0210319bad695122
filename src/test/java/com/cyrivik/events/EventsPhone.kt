package com.cyrivik.events

import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.common.data.model.Attachment
import com.cyrivik.common.utils.toISO8601UTC
import com.cyrivik.events.api.EventsApiService
import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.events.model.api.EventApiModel
import com.cyrivik.events.model.api.LocationApiModel
import com.cyrivik.main.activities.MainActivity
import com.cyrivik.phone.Phone
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.joda.time.DateTime

/**
 * The phone started on the launcher, with data made through the stub servers for the event jobs:
 * [signUp] makes an account and speaks as it from then on, [calendar] and [event] make data as
 * that account, [logIn] signs a user in through the login screen.
 */
class EventsPhone {
    val phone = Phone.start()
    val stub = phone.api
    val calendars: CalendarApiService = stub.create(CalendarApiService::class.java)
    val events: EventsApiService = stub.create(EventsApiService::class.java)

    fun signUp(email: String) = runBlocking { stub.signUp(email) }

    fun calendar(name: String, visibility: String = "public"): String =
        runBlocking { calendars.createCalendar(CalendarApiModel(name = name, visibility = visibility)).calendarId!! }

    /** An event of an hour, starting [days] from now at [hour] o'clock UTC. */
    fun event(
        calendarId: String, name: String, days: Int = 1, hour: Int = 18, tags: List<String>? = null,
        location: LocationApiModel? = null, attachments: List<Attachment>? = null
    ): EventApiModel = runBlocking {
        val start = DateTime.now().withTimeAtStartOfDay().plusDays(days).plusHours(hour)
        events.createEvent(calendarId, EventBodyApiModel(null, null, calendarId, name, null, false,
            start.millis.toISO8601UTC(), start.plusHours(1).millis.toISO8601UTC(), null, null, attachments, null, tags,
            location, null, null, null))
    }

    /** Does [action] ("open" with an [amount], "get", "close") on the ticket site as the current account. */
    fun tickets(calendarId: String, eventId: String, action: String, amount: Int = 0) {
        val form = FormBody.Builder().add("action", action).add("type", "free").add("amount", "$amount").build()
        val url = "${phone.url}/user/${stub.token}/calendar/$calendarId/event/$eventId/tickets"
        stub.client.newCall(Request.Builder().url(url).post(form).build()).execute().close()
    }

    fun logIn(email: String) {
        phone.tap("Get started")
        phone.tab("Log in")
        phone.type("Email", email)
        phone.type("Password", "secret1")
        phone.tap("btn_confirm")
        waitFor { phone.activity is MainActivity }
        try {
            phone.answerPermissions(false)
        } catch (e: IllegalArgumentException) {
            // No location permission asked.
        }
    }

    /** Settles the phone until [done], for work the phone can't see (sign-in's account threads). */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            phone.settle()
        }
    }

    fun close() = phone.close()
}
