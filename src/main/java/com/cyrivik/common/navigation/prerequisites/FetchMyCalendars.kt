/*
 * Route prerequisite that starts a background IO coroutine to refresh the user's calendars and
 * then run the all-RSVP download use case. Only after both steps does it let the route continue.
 */
package com.cyrivik.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.rsvpRepository
import com.cyrivik.common.navigation.RoutePrerequisites
import com.cyrivik.events.rsvp.usecases.DownloadAllRsvpsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchMyCalendars : RoutePrerequisite {

    private val scope = CoroutineScope(Dispatchers.IO)
    private val downloadAllRsvpsUseCase = DownloadAllRsvpsUseCase(rsvpRepository, calendarRepository)

    override fun invoke(lifecycleOwner: LifecycleOwner, context: RoutePrerequisites.ExecutingContext) {
        scope.launch {
            calendarRepository.fetchMyCalendars()
            downloadAllRsvpsUseCase.execute()

            // continueAction runs on an IO thread, after both calls above have returned.
            context.continueAction()
        }
    }
}
