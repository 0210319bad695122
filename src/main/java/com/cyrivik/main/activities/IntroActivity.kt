package com.cyrivik.main.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyrivik.R
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.navigation.BUNDLE_KEY_AUTH_ENFORCED
import com.cyrivik.common.navigation.BUNDLE_KEY_NAVIGATED_FROM_SPLASH

/**
 * The first screen without a session (StartUpRouterHelper replaces the splash screen with it, with
 * the launch options). Its button leads on to the guest screens or, when the launch carried a
 * link's options, to sign-in, after which the main screen continues with them.
 */
class IntroActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        findViewById<View>(R.id.button_get_started).setOnClickListener { onGetStarted() }
    }

    private fun onGetStarted() {
        // A copy, so the activity's own intent keeps its extras. The splash marker alone is not a
        // launch option, so a plain launch leaves this bundle empty.
        val options = Bundle(intent.extras ?: Bundle()).apply { remove(BUNDLE_KEY_NAVIGATED_FROM_SPLASH) }
        // No options means no link to continue, so the user goes to the guest screens.
        if (options.isEmpty) {
            router.replace(this, GuestActivity::class)
        } else {
            router.replace(this, MainActivity::class) {
                it.putAll(options)
                // The launch options go to the main screen together with this flag, which asks for
                // sign-in before they are used.
                it.putBoolean(BUNDLE_KEY_AUTH_ENFORCED, true)
            }
        }
    }
}
