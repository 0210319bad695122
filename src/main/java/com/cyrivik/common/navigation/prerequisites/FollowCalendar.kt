/*
 * Route prerequisite that posts a follow request for calendarId and continues the route on the
 * main thread when the returned LiveData emits, whatever the outcome.
 */
package com.cyrivik.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.cyrivik.common.dependencies.calendarApi
import com.cyrivik.common.navigation.RoutePrerequisites
import com.cyrivik.common.utils.oneTimeLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FollowCalendar(
    val calendarId: String
) : RoutePrerequisite {
    internal val mainJob = Job()
    private val mainScope = CoroutineScope(Dispatchers.Main + mainJob)
    override fun invoke(lifecycleOwner: LifecycleOwner, context: RoutePrerequisites.ExecutingContext) {
        // The model class is fully qualified because this class shadows its simple name.
        val data = calendarApi.postFollowCalendar(com.cyrivik.calendar.model.api.FollowCalendar(calendarId = calendarId))
        mainScope.launch {
            data.oneTimeLiveData(lifecycleOwner, observer = Observer {
                context.continueAction()
                // Cancelling mainJob ends mainScope, so later launches in it never start and an
                // instance serves one invoke.
                mainJob.cancel()
            })
        }
    }
}
