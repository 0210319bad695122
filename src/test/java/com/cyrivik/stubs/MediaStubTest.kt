package com.cyrivik.stubs

import android.app.Application
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.chat.api.ChatApiService
import com.cyrivik.chat.data.model.UsersConversationApiModel
import com.cyrivik.common.dependencies.serverUrl
import com.cyrivik.common.pusher.JsonEncodedConnectionFactory
import com.cyrivik.events.api.EventsApiService
import com.cyrivik.events.api.S3ApiService
import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.events.edit.data.model.data.api.GooglePlacesApiService
import com.cyrivik.events.tickets.data.TicketsApiService
import com.cyrivik.events.tickets.ui.TicketUrlBuilder
import com.pusher.client.AuthorizationFailureException
import com.pusher.client.util.HttpAuthorizer
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * The other hosts, reached through the cyrivik.server setting: S3 uploads, Google Places, chat,
 * tickets and the Pusher authoriser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaStubTest {
    private val stub = StubApi()

    @Before
    fun point() {
        System.setProperty("cyrivik.server", stub.url)
    }

    @After
    fun stop() {
        System.clearProperty("cyrivik.server")
        stub.server.stop()
    }

    private fun field(value: String) = RequestBody.create(MultipartBody.FORM, value)

    @Test
    fun anUploadSignedByTheBackendIsServedBack() = runBlocking {
        stub.signUp("ann@acme.example")
        val s3 = stub.create(S3ApiService::class.java)
        val signing = s3.authoriseS3()!!
        val file = MultipartBody.Part.createFormData("file", "a.txt", RequestBody.create(MediaType.get("text/plain"), "hello"))
        val upload = s3.uploadFileToS3(contentType = field("text/plain"), key = field("photos/a.txt"), accessKeyId = field(signing.accessKeyId),
            policy = field(signing.policy), signature = field(signing.signature), file = file)!!
        assertEquals(204, upload.code())
        val url = upload.raw().request().url().toString() + "/photos/a.txt"
        assertEquals("hello", stub.client.newCall(Request.Builder().url(url).build()).execute().body()!!.string())
        val forged = s3.uploadFileToS3(contentType = field("text/plain"), key = field("photos/b.txt"), accessKeyId = field(signing.accessKeyId),
            policy = field(signing.policy), signature = field("forged"), file = file)!!
        assertEquals(403, forged.code())
    }

    @Test
    fun placesAutocompleteAndDetailsComeFromThePlacesFile() = runBlocking {
        val places = retrofit2.Retrofit.Builder().baseUrl(serverUrl("https://maps.googleapis.com/"))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
            .create(GooglePlacesApiService::class.java)
        val prediction = places.getPredictions("city hall", "key").predictions.single()
        val place = places.getPlaceById(prediction.placeId, "formatted_address,name,geometry/location", "key").result!!
        assertEquals("City Hall", place.name)
        assertEquals(39.799, place.geometry.location.lat, 0.001)
    }

    @Test
    fun chatConversationsAreOnePerCalendarAndPerGroupOfUsers() = runBlocking {
        val bob = stub.signUp("bob@acme.example")
        val ann = stub.signUp("ann@acme.example")
        val chat = stub.create(ChatApiService::class.java, main = false)
        val choir = stub.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Choir", visibility = "public"))
        val token = ann.loginToken!!
        assertEquals(chat.getConversationId(token, choir.calendarId!!), chat.getConversationId(token, choir.calendarId!!))
        val direct = chat.getConversationId(token, UsersConversationApiModel(listOf(bob.userId)))
        assertEquals(direct, chat.getConversationId(bob.loginToken!!, UsersConversationApiModel(listOf(ann.userId))))
        val error = runCatching { chat.getConversationId(bob.loginToken!!, choir.calendarId!!) }.exceptionOrNull()
        assertEquals(403, (error as HttpException).code())
    }

    @Test
    fun ticketStatusesFollowThePostingOfTheTicketPage() = runBlocking {
        stub.signUp("ann@acme.example")
        val choir = stub.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Choir", visibility = "public")).calendarId!!
        val concert = stub.create(EventsApiService::class.java).createEvent(choir, EventBodyApiModel(null, null, choir, "Concert", null, false,
            "2099-05-01T18:00:00.000Z", "2099-05-01T20:00:00.000Z", null, null, null, null, null, null, null, null, null))!!
        val page = TicketUrlBuilder.getBuyTicketUrl(stub.token!!, choir, concert.eventId, null)
        val open = FormBody.Builder().add("action", "open").add("amount", "1").add("type", "free").build()
        stub.client.newCall(Request.Builder().url(page).post(open).build()).execute().close()
        val tickets = stub.create(TicketsApiService::class.java, main = false)
        val guest = tickets.getTicketStatuses(choir, "guest").body()!!.statuses!!.single()
        assertTrue(guest.isPostingLive)
        assertEquals(1, guest.ticketsRemaining)
        val get = FormBody.Builder().add("action", "get").build()
        stub.client.newCall(Request.Builder().url(page).post(get).build()).execute().close()
        val mine = tickets.manageEventTickets(concert.eventId)
        assertEquals(0, mine.status!!.ticketsRemaining)
        assertEquals(concert.eventId, mine.ownership!!.event)
    }

    @Test
    fun pusherChannelsAreAuthorisedForTheirOwnUserOnly() = runBlocking {
        val ann = stub.signUp("ann@acme.example")
        val authorizer = HttpAuthorizer(serverUrl("https://api.app.example/authoriser/pusher"), JsonEncodedConnectionFactory())
        authorizer.setHeaders(mapOf("login-token" to ann.loginToken))
        assertTrue(authorizer.authorize("private-${ann.userId}", "1.2").contains("\"auth\""))
        val error = runCatching { authorizer.authorize("private-someone-else", "1.2") }.exceptionOrNull()
        assertTrue(error is AuthorizationFailureException)
    }
}
