/*
 * Route prerequisite that reads the current session through the activity's application and, when
 * one exists, connects Pusher with its auth token and user id; the route continues either way.
 */
package com.cyrivik.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import com.cyrivik.auth.SessionManager
import com.cyrivik.common.BaseApp
import com.cyrivik.common.dependencies.pusherDelegate
import com.cyrivik.common.navigation.RoutePrerequisites
import com.cyrivik.common.utils.activity

class InitializePusher : RoutePrerequisite {
    override fun invoke(lifecycleOwner: LifecycleOwner, context: RoutePrerequisites.ExecutingContext) {
        val app = lifecycleOwner.activity().application as BaseApp
        SessionManager.getInstance(app).getSession { session ->
            session?.let { account ->
                pusherDelegate.connectPusher(account.authToken, account.userId)
                context.continueAction()
            } ?: run {
                context.continueAction()
            }
        }
    }


}
