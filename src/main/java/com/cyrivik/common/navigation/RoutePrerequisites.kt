/*
 * Runs a chain of actions before a route opens. execute first runs actionBody, whose calls such as
 * fetchNotifications or joinRsvp only queue actions, then creates an ExecutingContext and starts
 * continueAction. Each action receives the lifecycle owner and the context and must call
 * continueAction itself to start the next one, so an action can finish asynchronously. When the
 * queue runs empty Success is reported, and an exception reports Failed; both paths clear the
 * queue and drop the context.
 */
package com.cyrivik.common.navigation

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.navigation.prerequisites.FetchMyCalendars
import com.cyrivik.common.navigation.prerequisites.FetchNotifications
import com.cyrivik.common.navigation.prerequisites.FetchOrganisations
import com.cyrivik.common.navigation.prerequisites.FollowCalendar
import com.cyrivik.common.navigation.prerequisites.InitializePusher
import com.cyrivik.common.navigation.prerequisites.JoinRSVP
import com.cyrivik.common.navigation.prerequisites.SetOrganization
import com.cyrivik.common.utils.log.returnLogError
import timber.log.Timber
import java.util.LinkedList

class RoutePrerequisites(
    val actionBody: RoutePrerequisites.(Bundle) -> Unit
) {

    enum class ExecutionStatus {
        Success,
        Failed,
        Loading // TODO add support for loading status
    }

    /**
     * Non-null only while a chain runs; once it is null, continueAction only logs an error.
     */
    private var executingContext: ExecutingContext? = null

    /**
     * First in, first out: actions run in the order actionBody queued them.
     */
    private val actionQueue = LinkedList<ActionBody>()

    fun execute(lifecycleOwner: LifecycleOwner, options: Bundle, completePrerequisites: (ExecutionStatus) -> Unit) {
        try {
            actionBody(options)
            // Created only after actionBody has queued everything; a throw inside actionBody goes
            // straight to the catch block.
            executingContext = ExecutingContext(lifecycleOwner, completePrerequisites)

            executingContext?.run {
                continueAction()
            }

        } catch (e: Exception) {
            // An exception thrown by the body is logged, the queued actions are discarded and
            // Failed is reported.
            Timber.e(e, "Failed executing prerequisites!")
            executingContext = null
            actionQueue.clear()
            completePrerequisites(ExecutionStatus.Failed)
        }
    }

    // Appends the prerequisite to the end of the execution chain
    private fun addAction(routePrerequisite: ActionBody): Boolean {
        return actionQueue.add(routePrerequisite)
    }

    // TODO Prevent duplicate actions from occurring.
    //  Clear existing prerequisites so that they're not present in the queue twice

    fun initializePusher() = addAction(InitializePusher())

    fun setOrganization(organizationId: String) = addAction(SetOrganization(organizationId))

    fun fetchNotifications() = addAction(FetchNotifications())

    fun fetchOrganisations() = addAction(FetchOrganisations())

    fun fetchMyCalendars() = addAction(FetchMyCalendars())

    fun followCalendar(calendarId: String) = addAction(FollowCalendar(calendarId))

    fun joinRsvp(
        options: Bundle
    ) = run {
        // Throws NullPointerException when eventId, eventName, calendarId or rsvpStatus is
        // missing, while rsvpId may be absent; inside execute this ends as Failed.
        val eventId = options.getString("eventId")!!
        val eventName = options.getString("eventName")!!
        val rsvpId = options.getString("rsvpId")
        val calendarId = options.getString("calendarId")!!
        val rsvpStatus = options.getString("rsvpStatus")!!
        addAction(
            JoinRSVP(
                eventId = eventId,
                name = eventName,
                rsvpId = rsvpId,
                calendarId = calendarId,
                status = rsvpStatus
            )
        )
    }

    fun clearOptions() =
        addAction { _, executingContext ->
            router.pendingRoute?.route?.options?.clear()
            // Must call continueAction, or the chain stalls without reporting any status.
            executingContext.continueAction()
        }

    /**
     * Reports the status once, then resets so a later execute starts with an empty queue.
     */
    private fun finally(status: ExecutionStatus) {
        executingContext?.completePrerequisites?.run {
            invoke(status)

        }
        executingContext = null
        actionQueue.clear()
    }

    inner class ExecutingContext(
        val lifecycleOwner: LifecycleOwner,
        val completePrerequisites: (ExecutionStatus) -> Unit
    ) {
        fun continueAction() {
            executingContext?.run {
                try {
                    // Takes the head, or null when the queue is empty; null falls through to
                    // Success.
                    val action = if (actionQueue.peek() != null) actionQueue.pop() else null
                    action?.invoke(this@ExecutingContext.lifecycleOwner, this) ?: run {
                        finally(ExecutionStatus.Success)
                    }
                } catch (e: Exception) {
                    // Only exceptions thrown while the action runs during this call are caught
                    // here, ending the chain as Failed.
                    Timber.e(e, "Error in execution context!")
                    finally(ExecutionStatus.Failed)
                }
            } ?: returnLogError("Trying to continue execution of prerequisites when it's context has been destroyed.")
        }
    }
}
