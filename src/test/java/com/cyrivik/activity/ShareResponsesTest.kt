/*
 * Checks how a share alert is answered and how its accept and decline buttons react. Two in-memory
 * repositories append every request to one shared list as a line of text, so a test can compare
 * the exact requests and their order. The use case tests call execute directly and check that
 * list. The view model tests subclass ShareNotificationViewModel with a chosen answer, set up a
 * notification and click. They then idle the main looper so the launched work finishes, and read
 * the LiveData flags. JUnit makes a new instance for each test, so the record starts empty every
 * time.
 */
package com.cyrivik.activity

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.cyrivik.R
import com.cyrivik.activity.model.api.DisplayProperties
import com.cyrivik.activity.model.api.DisplayProperty
import com.cyrivik.activity.model.db.Notification
import com.cyrivik.activity.ui.model.ShareNotificationViewModel
import com.cyrivik.activity.usecases.EventShareResponseUseCase
import com.cyrivik.activity.usecases.ForbiddenChangeStatusError
import com.cyrivik.activity.usecases.ShareResponseUseCase
import com.cyrivik.events.rsvp.IRsvpRepository
import com.cyrivik.events.rsvp.RsvpStatus
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/**
 * The rules the accept and decline buttons of an alert rest on: which request answers it, and
 * what the buttons show before and after.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareResponsesTest {

    /** Records the requests, in order. */
    private val calls = mutableListOf<String>()

    /**
     * Notification repository that records each call as one line in calls and returns null bodies,
     * so no response body is ever read.
     */
    private val notifications = object : INotificationRepository {
        override suspend fun getCustomAction(url: String): ResponseBody? = null.also { calls += "GET $url" }
        override suspend fun deleteCustomAction(url: String): ResponseBody? = null.also { calls += "DELETE $url" }
        override fun areNotificationsEnabled() = true
        override suspend fun updateRequiresRsvp(notificationId: String, updatedRequiresRsvp: Boolean, status: String) {
            calls += "requiresRsvp $notificationId $updatedRequiresRsvp $status"
        }
        override suspend fun respondToShare(notificationId: String, notificationActionUrl: String?, newStatus: String) {
            calls += "share $notificationId $notificationActionUrl $newStatus"
        }
    }

    /**
     * RSVP repository that records only updateRsvp; addPersonalEvent does nothing.
     */
    private val rsvps = object : IRsvpRepository {
        override suspend fun updateRsvp(rsvpId: String, status: String) { calls += "rsvp $rsvpId $status" }
        override suspend fun addPersonalEvent(eventId: String, currentCalendarId: String) = Unit
    }

    /**
     * The second argument, "Go", is what the accept button shows before an answer; responseText,
     * "Done" by default, is what it shows after. The url and requestType decide which request a
     * use case sends.
     */
    private fun property(type: String, url: String?, requestType: String? = null, responseText: String = "Done") =
        DisplayProperty(type, "Go", responseText, null, url, requestType)

    /**
     * Notification n1 with the given status. Its action URL "/notification?token=t1" and its RSVP
     * id "r1" are what the recorded requests are expected to name.
     */
    private fun notification(status: String, vararg properties: DisplayProperty) = Notification(
        "n1", "bob shared Crew with you", false, "share calendar", null, null, null, null, "bob", null,
        "/notification?token=t1", status, null, null, null, "c1", null, null, null, null, null, "r1",
        DisplayProperties().apply { addAll(properties) })

    @Test
    fun aDisplayPropertysUrlIsAnsweredInsteadOfTheShare() = runBlocking {
        val shares = ShareResponseUseCase(notifications)
        shares.execute(notification("pending"), property("deny", "/x/1", "DELETE"), "rejected")
        // No request type is given here, yet the recorded call is a GET.
        shares.execute(notification("pending"), property("confirm", "/x/2"), "accepted")
        shares.execute(notification("pending"), property("confirm", null), "accepted")
        EventShareResponseUseCase(rsvps, notifications).execute(notification("pending"), property("confirm", "/x/3", "GET"), "accepted", RsvpStatus.GOING)
        assertEquals(listOf("DELETE /x/1", "GET /x/2", "share n1 /notification?token=t1 accepted", "GET /x/3"), calls)
    }

    @Test
    fun anEventShareAnswersTheRsvpThenStopsAskingForIt() = runBlocking {
        EventShareResponseUseCase(rsvps, notifications).execute(notification("pending"), null, "rejected", RsvpStatus.NOT_GOING)
        assertEquals(listOf("rsvp r1 not attending", "requiresRsvp n1 false rejected"), calls)
    }

    /** A share alert whose answer is [answer]. */
    private class Share(val answer: () -> Unit) : ShareNotificationViewModel() {
        /**
         * Both buttons run the same lambda, so a test picks success or a thrown error for either
         * one.
         */
        override suspend fun acceptNotification(n: Notification) = answer()
        override suspend fun declineNotification(n: Notification) = answer()
    }

    /**
     * An empty observer makes LiveData that only computes while observed hold a value, which is
     * then read at once.
     */
    private fun <T> LiveData<T>.now(): T? {
        observeForever { }
        return value
    }

    @Test
    fun theButtonsFollowTheStatusAndTheAnswer() {
        val share = Share { }
        share.setupNotification(notification("pending", property("confirm", "/x", responseText = "Joined")))
        // On a pending alert, accept and decline are shown and view is hidden.
        assertEquals(listOf(true, true, false), listOf(share.isAcceptVisible.now(), share.isDeclineVisible.now(), share.isViewVisible.now()))
        assertEquals("Go", share.acceptText().now())

        // The error callback rethrows, so any failure in the answer fails the test. Idling the
        // main looper lets the launched answer finish before the checks.
        share.onAcceptClick { throw it }
        shadowOf(Looper.getMainLooper()).idle()
        // After accepting, decline hides, view shows, and accept switches from "Go" to the
        // property's response text "Joined".
        assertEquals(listOf(true, false, true), listOf(share.isAcceptVisible.now(), share.isDeclineVisible.now(), share.isViewVisible.now()))
        assertEquals("Joined", share.acceptText().now())

        val declined = Share { }
        declined.setupNotification(notification("rejected"))
        // An alert that is already rejected shows only decline, with the declined string resource
        // as its text.
        assertEquals(listOf(false, true), listOf(declined.isAcceptVisible.now(), declined.isDeclineVisible.now()))
        assertEquals(R.string.notification_declined, declined.declineText().now())
    }

    @Test
    fun aForbiddenAnswerIsReportedAndTheAlertStaysPending() {
        val errors = mutableListOf<Throwable>()
        // A 403 HTTP error thrown by the answer is expected to reach the callback as
        // ForbiddenChangeStatusError. The plain IllegalStateException from the other alert passes
        // through unchanged.
        val forbidden = Share { throw HttpException(Response.error<Unit>(403, ResponseBody.create(null, ""))) }
        forbidden.setupNotification(notification("pending"))
        forbidden.onDeclineClick { errors += it }
        val failing = Share { throw IllegalStateException("offline") }
        failing.setupNotification(notification("pending"))
        failing.onAcceptClick { errors += it }
        // One idle runs the work of both clicks; the assertions index errors in click order.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(errors[0] is ForbiddenChangeStatusError)
        assertTrue(errors[1] is IllegalStateException)
        // After the forbidden answer, accept and decline both stay visible and the confirmation
        // stays clickable, so the alert is still pending.
        assertEquals(listOf(true, true, true), listOf(forbidden.isAcceptVisible.now(), forbidden.isDeclineVisible.now(), forbidden.isConfirmationClickable.now()))
    }
}
