/*
 * Route prerequisite that loads organisations as LiveData, observed through lifecycleOwner, and
 * holds the route until a non-loading response arrives.
 */
package com.cyrivik.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import com.cyrivik.common.dependencies.organisationRepository
import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.navigation.RoutePrerequisites
import com.cyrivik.common.utils.oneTimeConditionLiveData

class FetchOrganisations : RoutePrerequisite {

    override fun invoke(lifecycleOwner: LifecycleOwner, context: RoutePrerequisites.ExecutingContext) {
        val liveData = organisationRepository.getOrganisations()

        // The lambda answers true once it has continued the route; null or LOADING responses
        // answer false and keep it waiting.
        liveData.oneTimeConditionLiveData(lifecycleOwner) { response ->
            if (response != null && response.status != Status.LOADING) {
                context.continueAction()
                true
            } else {
                false
            }
        }
    }
}
