/*
 * Application subclass that sets up the process in onCreate: logging and libraries, connectivity
 * and location-provider receivers, the dependency init functions, and then the session manager and
 * two preference use cases. Each process ON_START re-applies the notification and
 * location-tracking preferences for the signed-in user on an IO coroutine. Once the realtime
 * delegate reports that it is initialised, the calendar channels and a permanent user channel are
 * subscribed. It also exposes a network check, a lazily created shared AppExecutors and the
 * database.
 */
package com.cyrivik.common

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.cyrivik.auth.SessionManager
import com.cyrivik.common.db.AppDatabase
import com.cyrivik.common.dependencies.calendarDomainListeners
import com.cyrivik.common.dependencies.eventDomainListeners
import com.cyrivik.common.dependencies.initApis
import com.cyrivik.common.dependencies.initDomainListeners
import com.cyrivik.common.dependencies.initHelpers
import com.cyrivik.common.dependencies.initRepos
import com.cyrivik.common.dependencies.initRouter
import com.cyrivik.common.dependencies.locationRepository
import com.cyrivik.common.dependencies.notificationsRepository
import com.cyrivik.common.dependencies.pusherDelegate
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.utils.log.ReleaseTree
import com.cyrivik.main.service.LocationProviderChangeReceiver
import com.cyrivik.main.usecases.SetLocationTrackingPreferencesUseCase
import com.cyrivik.main.usecases.SetNotificationsPreferenceUseCase
import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.danlew.android.joda.JodaTimeAndroid
import timber.log.Timber

class BaseApp : Application() {

    companion object {
        /**
         * Held in the companion, so one AppExecutors is shared by the whole process and created on
         * the first read of executors.
         */
        private var appExecutors: AppExecutors? = null

        const val API_VERSION = 3.5
        const val BUILD_TYPE = "/live"

        const val HTTPS_ALLCAL_API_URL = "https://api.service.example"
        const val HTTPS_TICKET_API_URL = "https://api.tickets.service.example"
        const val HTTPS_CHAT_API_URL = "https://api.messenger.service.example"
        const val HTTPS_CHAT_NOTIFICATIONS_API_URL = "https://api.notifications.service.example"
        const val HTTPS_ALLCAL_APP_URL = "https://api.service.example"

        const val HEADER_KEY_API_VERSION = "api-version"
        const val HEADER_KEY_APP_VERSION = "app-version"
        const val HEADER_KEY_LOGIN_TOKEN = "login-token"
        const val HEADER_KEY_USER_AGENT = "user-agent"

        const val FCM_TOKEN = "fcm_token"
    }

    private val job = Job()
    /**
     * Every coroutine launched here runs on Dispatchers.IO under job, so cancelling job cancels
     * all of them.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Assigned in onCreate; the coroutines started on ON_START read these, so they must be set
     * before the first ON_START is handled.
     */
    private lateinit var sessionManager: SessionManager
    private lateinit var setNotificationsPreferenceUseCase: SetNotificationsPreferenceUseCase
    private lateinit var setLocationTrackingPreferencesUseCase: SetLocationTrackingPreferencesUseCase

    private val locationProviderChangeReceiver = LocationProviderChangeReceiver()
    private val appLifecycleObserver = AppLifecycleObserver()

    override fun onCreate() {
        super.onCreate()

        with (ProcessLifecycleOwner.get()) {
            lifecycle.addObserver(appLifecycleObserver)
            appLifecycleObserver.state.observeForever {
                onLifecycleStateChange(it!!)
            }
        }
        JodaTimeAndroid.init(this)
        Timber.plant(ReleaseTree())
        Branch.getAutoInstance(this)

        registerReceiver(ConnectivityChangeReceiver(), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        // These run in this order before the use cases below are built, because those use cases
        // read repositories from the same dependencies package.
        initApis(this)
        initRepos(this)
        initDomainListeners()
        initRouter(this)
        initHelpers(this)

        sessionManager = SessionManager.getInstance(this)
        setNotificationsPreferenceUseCase =
            SetNotificationsPreferenceUseCase(userRepository, notificationsRepository)
        setLocationTrackingPreferencesUseCase = SetLocationTrackingPreferencesUseCase(locationRepository)

        registerProviderChangeListener()

        Thread.setDefaultUncaughtExceptionHandler(AppUncaughtExceptionHandler())

        // Only registers a callback here; the subscriptions happen later, once the delegate
        // reports that it is initialised.
        setupCalendarChannelsSubscribe()
    }

    /**
     * Does nothing when there is no session or the session has no userId; otherwise it passes that
     * id to the use case.
     */
    internal suspend fun setNotificationsPreference() {
        with (sessionManager.getSession()) {
            if ( this != null && this.userId != null) {
                setNotificationsPreferenceUseCase.execute(this.userId)
            }
        }
    }

    private fun onLifecycleStateChange(state: Lifecycle.Event) {
        // Only ON_START triggers work, which with ProcessLifecycleOwner happens each time the app
        // comes to the foreground. Both preferences are applied in one coroutine, notifications
        // first.
        if (state == Lifecycle.Event.ON_START)
            scope.launch {
                setNotificationsPreference()
                setLocationTrackingPreference()
            }
    }

    internal suspend fun setLocationTrackingPreference() {
        with (sessionManager.getSession()) {
            if ( this != null && this.userId != null) {
                setLocationTrackingPreferencesUseCase.execute(this.userId)
            }
        }
    }

    private fun registerProviderChangeListener() {
        registerReceiver(locationProviderChangeReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /**
     * Returns false when activeNetworkInfo is null, meaning there is no active network; a network
     * that is still connecting counts as connected.
     */
    fun isConnected(): Boolean {
        val connMgr = getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    val executors: AppExecutors
        get() {
            if (appExecutors == null) {
                // The lock is taken only while appExecutors is null, and the inner check stops a
                // second thread from creating another instance.
                synchronized(BaseApp::class.java) {
                    if (appExecutors == null) {
                        appExecutors = AppExecutors()
                    }
                }
            }
            return appExecutors!!
        }

    /**
     * Fetched from AppDatabase.getInstance on every read instead of being stored in a field.
     */
    val database: AppDatabase
        get() = AppDatabase.getInstance(this)

    //connection to Pusher
    private fun setupCalendarChannelsSubscribe() {
        pusherDelegate.setInitListener {
            onPusherInitialized()
        }
    }

    private fun onPusherInitialized() {
        // subscribes to calendar and user channels
        scope.launch {
            calendarDomainListeners.subscribeToCalendars()
        }
        // Added right away on the calling thread, without waiting for the calendar subscription
        // coroutine above to finish.
        pusherDelegate.addPermanentUserSubscription(eventDomainListeners.eventBindListener)
    }
}
