package com.cyrivik.main.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyrivik.auth.SessionManager
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.common.dependencies.router
import com.cyrivik.main.activities.IntroActivity
import com.cyrivik.main.activities.MainActivity

/**
 * Helps with routing onboarding as a repeatable process
 */
class StartUpRouterHelper(
    val activity: AppCompatActivity,
    val sessionManager: SessionManager
) {

    fun routeToMainScreen(additionalBundle: Bundle? = null) {
        router.replace(
            activity,
            MainActivity::class,
            true
        ) { bundle ->
                additionalBundle?.let { bundle.putAll(it) }
                // The flag is put after the caller's extras, so it always overrides any
                // NAVIGATED_FROM_SPLASH value in additionalBundle.
                bundle.putBoolean("NAVIGATED_FROM_SPLASH", true)
        }
    }

    /**
     * Convenience function to direct the user to the follow flow
     */
    fun routeToFollowFlow(additionalBundle: Bundle? = null) {
        // The target is a fragment class, not an activity. The router has to handle this type as
        // well.
        router.replace(activity, CommunityFragment::class,true) { bundle ->
            // Pass the extra bundle of extras from the current page
            additionalBundle?.let { bundle.putAll(it) }
            // Let activity know we're coming from splash
            bundle.putBoolean("NAVIGATED_FROM_SPLASH", true)
        }
    }

    /**
     * Gather session for where user should navigate
     *
     * @param additionalBundle Incoming bundle for any other data needed
     */
    fun checkIfStartupAuthFlow(additionalBundle: Bundle) {
        // Routing runs inside the session callback. Any non-null session goes to MainActivity, and
        // null goes to the intro onboarding.
        sessionManager.getSession {
            // VALID Session?
            if (it != null) {
                routeToMainScreen(additionalBundle)
            } else {
                routeToOnBoardingScreen(additionalBundle)
            }
        }
    }

    private fun routeToOnBoardingScreen(additionalBundle: Bundle? = null) {
        // Unlike the other routes, the boolean argument is left out here, so the router's default
        // applies.
        router.replace(activity, IntroActivity::class) { bundle ->
            additionalBundle?.let { bundle.putAll(it) }
            bundle.putBoolean("NAVIGATED_FROM_SPLASH", true)
        }
    }
}
