/*
 * Route prerequisite that sends the user's RSVP status for an event, then shows a toast built from
 * name on success or an error toast on failure; the route continues in both cases.
 */
package com.cyrivik.common.navigation.prerequisites

import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.cyrivik.R
import com.cyrivik.common.dependencies.rsvpRepository
import com.cyrivik.common.navigation.RoutePrerequisites
import com.cyrivik.common.utils.activity
import timber.log.Timber

class JoinRSVP(
    val eventId: String,
    val name: String,
    val rsvpId: String?,
    val calendarId: String,
    val status: String
) : RoutePrerequisite {
    override fun invoke(lifecycleOwner: LifecycleOwner, context: RoutePrerequisites.ExecutingContext) {
        // The activity is taken before the request so both callbacks can build toasts from it.
        val activity = lifecycleOwner.activity()
        // On success the route continues before the toast; on error the failure is logged and the
        // toast is shown first.
        rsvpRepository.putUserResponse(
            eventId = eventId,
            rsvpId = rsvpId,
            currentCalendarId = calendarId,
            status = status,
            success = {
                context.continueAction()
                Toast.makeText(activity, activity.getString(R.string.added_event_to_personal_cal, name), Toast.LENGTH_LONG).show()
            },
            error = {
                Timber.e(it.second, "Failed joining event")
                Toast.makeText(activity, activity.getString(R.string.error_joining_event), Toast.LENGTH_LONG).show()
                context.continueAction()
            })
    }

}
