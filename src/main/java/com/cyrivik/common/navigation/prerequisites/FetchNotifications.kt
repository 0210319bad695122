/*
 * Route prerequisite that requests the initial notifications and resumes the route once the
 * repository reports a finished result.
 */
package com.cyrivik.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import com.cyrivik.common.dependencies.notificationsRepository
import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.navigation.RoutePrerequisites

class FetchNotifications : RoutePrerequisite {

    override fun invoke(lifecycleOwner: LifecycleOwner, context: RoutePrerequisites.ExecutingContext) {
        notificationsRepository.getInitialNotifications(false) { res ->
            if (res.status != Status.LOADING) {
                context.continueAction()
            }
        }
    }
}
