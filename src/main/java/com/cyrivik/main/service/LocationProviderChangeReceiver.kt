/*
 * Broadcast receiver that, on each broadcast it receives, stores the user's location tracking
 * preference through SetLocationTrackingPreferencesUseCase off the main thread. Its dependencies
 * are built on the first broadcast and reused; the work runs in a coroutine on Dispatchers.IO
 * under the receiver's own Job.
 */
package com.cyrivik.main.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cyrivik.auth.SessionManager
import com.cyrivik.common.dependencies.locationRepository
import com.cyrivik.main.usecases.SetLocationTrackingPreferencesUseCase

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocationProviderChangeReceiver : BroadcastReceiver(), CoroutineScope {

    private val job = Job()
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    private var updateLocationPreferenceUseCase: SetLocationTrackingPreferencesUseCase? = null

    private var sessionManager: SessionManager? = null

    override fun onReceive(context: Context, intent: Intent?) {
        initializeDependenciesLazily(context)
        launch {
            // With no session or no user id the coroutine ends without updating anything.
            val userId = sessionManager?.getSession()?.userId ?: return@launch
            // Non-null here because initializeDependenciesLazily ran first in onReceive.
            updateLocationPreferenceUseCase!!.execute(userId)
        }
    }

    private fun initializeDependenciesLazily(context: Context) {
        if (updateLocationPreferenceUseCase == null) {
            updateLocationPreferenceUseCase = SetLocationTrackingPreferencesUseCase(locationRepository)
        }
        if (sessionManager == null) {
            sessionManager = SessionManager.getInstance(context.applicationContext as Application)
        }
    }
}
