/*
 * Runs as a navigation prerequisite: when an organization id is present it asks
 * organisationRepository to select it, and in every outcome calls continueAction on the context so
 * the route carries on.
 */
package com.cyrivik.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import com.cyrivik.common.dependencies.organisationRepository
import com.cyrivik.common.navigation.RoutePrerequisites
import timber.log.Timber

class SetOrganization(private val organizationId: String?) :
    (LifecycleOwner, RoutePrerequisites.ExecutingContext) -> Unit {


    override fun invoke(lifecycleOwner: LifecycleOwner, context: RoutePrerequisites.ExecutingContext) {
        organizationId?.let {
            organisationRepository.setOrg(
                it,
                { context.continueAction() },
                { code ->
                    Timber.e("Failed setting organization! Code $code")
                    // A failure code is only logged and does not block the route.
                    context.continueAction()
                })
        } ?: run {
            Timber.e("Failed setting organization! No organizationId! Continuing...")
            context.continueAction()
        }
    }
}
