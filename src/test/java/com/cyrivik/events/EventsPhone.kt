package com.cyrivik.events

import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.events.api.EventsApiService
import com.cyrivik.main.activities.MainActivity
import com.cyrivik.phone.Phone
import kotlinx.coroutines.runBlocking

/**
 * The phone started on the launcher, with data made through the stub servers for the event jobs:
 * [signUp] makes an account and speaks as it from then on, [calendar] makes one as that account,
 * [logIn] signs a user in through the login screen.
 */
class EventsPhone {
    val phone = Phone.start()
    val stub = phone.api
    val calendars: CalendarApiService = stub.create(CalendarApiService::class.java)
    val events: EventsApiService = stub.create(EventsApiService::class.java)

    /**
     * The new account becomes the stub's speaker for every later API call until the next sign-up.
     */
    fun signUp(email: String) = runBlocking { stub.signUp(email) }

    fun calendar(name: String, visibility: String = "public"): String =
        runBlocking { calendars.createCalendar(CalendarApiModel(name = name, visibility = visibility)).calendarId!! }

    fun logIn(email: String) {
        phone.tap("Get started")
        phone.tab("Log in")
        phone.type("Email", email)
        phone.type("Password", "secret1")
        phone.tap("btn_confirm")
        waitFor { phone.activity is MainActivity }
        // Declines the location prompt when one shows. The exception marks the case where none was
        // asked.
        try {
            phone.answerPermissions(false)
        } catch (e: IllegalArgumentException) {
            // No location permission asked.
        }
    }

    /** Settles the phone until [done], for work the phone can't see (sign-in's account threads). */
    fun waitFor(done: () -> Boolean) {
        // After 20 seconds it returns without failing, so the caller's next assertion reports the
        // timeout.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The sleep gives background threads time to run between settles.
            Thread.sleep(50)
            phone.settle()
        }
    }

    fun close() = phone.close()
}
