package com.cyrivik.stubs

import android.app.Application
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.model.api.GetSharingUrlRequestBody
import com.cyrivik.calendar.model.api.LinkDataApiModel
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Calendars and links through CalendarApiService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarsStubTest {
    private val stub = StubApi()
    private val calendars = stub.create(CalendarApiService::class.java)

    @After
    fun stop() = stub.server.stop()

    @Test
    fun aCreatedCalendarLists() = runBlocking {
        val ann = stub.signUp("ann@acme.example")
        val choir = calendars.createCalendar(CalendarApiModel(name = "Choir", details = "Rehearsals", visibility = "public"))
        calendars.createCalendar(CalendarApiModel(name = "Diary", visibility = "private"))
        assertEquals(listOf("Choir"), calendars.getPublicCalendarsDeferred(0, 30).await().map { it.name })
        assertEquals(0, calendars.getPublicCalendarsDeferred(0, 30, searchText = "football").await().size)
        val mine = calendars.getMyCalendars(ann.userId, true, null).await()
        assertTrue(mine.any { it.calendarId == choir.calendarId && it.isOwner == true })
        assertEquals(1, mine.count { it.isPersonal == true })
    }

    @Test
    fun aDeletedCalendarComesBackAsADeletedLinkSinceTheLastSync() = runBlocking {
        val ann = stub.signUp("ann@acme.example")
        val choir = calendars.createCalendar(CalendarApiModel(name = "Choir", visibility = "public"))
        val since = calendars.getMyCalendars(ann.userId, true, null).await().maxOf { it.actionDate!! }
        assertTrue(calendars.deleteCalendar(choir.calendarId!!).await().isSuccessful)
        val delta = calendars.getMyCalendars(ann.userId, false, since).await()
        assertEquals(listOf(choir.calendarId to "delete"), delta.map { it.calendarId to it.lastActionType })
    }

    @Test
    fun aPrivateCalendarIsHiddenAndItsSharingUrlOpens() = runBlocking {
        stub.signUp("ann@acme.example")
        val diary = calendars.createCalendar(CalendarApiModel(name = "Diary", visibility = "private"))
        val url = calendars.getSharingUrl(GetSharingUrlRequestBody(LinkDataApiModel(diary.calendarId!!))).url
        stub.signUp("bob@acme.example")
        assertEquals(403, calendars.getCalendar(diary.calendarId!!).code())
        assertTrue(stub.client.newCall(Request.Builder().url(url).build()).execute().body()!!.string().contains("Diary"))
    }
}
