/*
 * Keeps one fragment per tab, tagged "tab:" plus its menu id, shown or hidden in a single frame,
 * with the shown one set as the primary navigation fragment. Routes arrive through navigateTo,
 * either from the router or from handleIntent reading the launch extras. navigateTo waits until
 * the activity is resumed, selects the tab, and forwards the route to that tab's fragment when it
 * is a Navigator. The unread-notifications observable drives the Alerts badge and is reset on
 * destroy. Activity and permission results go on to every tab fragment, except the location
 * request this activity makes itself.
 */
package com.cyrivik.main.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cyrivik.R
import com.cyrivik.activity.BUNDLE_KEY_CONVERSATION_ID
import com.cyrivik.activity.BUNDLE_KEY_DEEP_LINK_CHAT_INVITATION
import com.cyrivik.activity.BUNDLE_KEY_EVENT_ID
import com.cyrivik.activity.BUNDLE_KEY_GET_EVENT_TICKET_FLOW
import com.cyrivik.activity.ui.AlertsFragment
import com.cyrivik.allcal.databinding.ActivityMainBinding
import com.cyrivik.calendar.fragments.CommunityNavigatorFragment
import com.cyrivik.chat.ui.fragment.ChatFragment
import com.cyrivik.common.dependencies.locationRepository
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.dependencies.sharedPreferencesRepository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.navigation.BUNDLE_KEY_ROUTE_TARGET
import com.cyrivik.common.navigation.Navigator
import com.cyrivik.common.navigation.Router
import com.cyrivik.common.ui.wrapper.BottomNavWrapper
import com.cyrivik.events.activities.EventDetailsActivity
import com.cyrivik.main.usecases.GetUnreadNotificationsObservableUseCase
import com.cyrivik.main.usecases.GetUserIdUseCase
import com.cyrivik.main.usecases.GetWasLocationRequestedUseCase
import com.cyrivik.main.usecases.SetLocationRequestedValueUseCase
import com.cyrivik.main.usecases.SetLocationTrackingPreferencesUseCase
import com.cyrivik.profile.ProfileNavigatorFragment
import com.cyrivik.profile.UILifecycleListener
import com.cyrivik.requests.RequestsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * The signed-in shell: Community, Requests, Chat, Alerts and profile tabs, and the navigator of
 * the routes to them (the router's pending route on create and on a new intent, or route_target
 * in the intent). Asks once for location access, for the location-tracking setting.
 */
class MainActivity : AppCompatActivity(), Navigator {

    private lateinit var bottomNavigation: BottomNavigationView
    /**
     * Built at construction; its LiveData is observed from onCreate, and the use case is reset in
     * onDestroy.
     */
    private val getUnreadNotificationsObservableUseCase = GetUnreadNotificationsObservableUseCase(sharedPreferencesRepository)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (view, _) = BottomNavWrapper().wrapContentViewWithDatabinding<ActivityMainBinding>(this, R.layout.activity_main)
        setContentView(view)
        bottomNavigation = findViewById(R.id.bottom_navigation)
        bottomNavigation.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        bottomNavigation.inflateMenu(R.menu.main_bottom_navigation_menu)
        bottomNavigation.setOnNavigationItemSelectedListener {
            showTab(it.itemId)
            true
        }

        // hasUnread == true treats a null value as nothing unread, so the badge stays hidden until
        // a true arrives.
        getUnreadNotificationsObservableUseCase.execute().observe(this, Observer { hasUnread ->
            bottomNavigation.getOrCreateBadge(R.id.tab_alerts).isVisible = hasUnread == true
        })

        // Only on a fresh start: after recreation the fragment manager restores the tabs, and
        // handling the same intent again would navigate to its route a second time.
        if (savedInstanceState == null) {
            selectTab(R.id.tab_community)
            handleIntent(intent)
        }
        // Runs on every create, including after recreation, unlike handleIntent; onNewIntent
        // repeats it after handling the new extras.
        router.continueFromNavigator(this)
        requestLocationOnce()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see the new extras rather than the
        // launch ones.
        setIntent(intent)
        handleIntent(intent)
        router.continueFromNavigator(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        getUnreadNotificationsObservableUseCase.reset()
    }

    /**
     * Selects the tab of [path] and, once the tabs are in place, hands the route on to the tab's
     * own navigator (CommunityNavigatorFragment for calendars and events, ChatFragment).
     */
    override fun navigateTo(path: KClass<out LifecycleOwner>, pendingRoute: Router.PendingRoute, options: Bundle) {
        // Any path not mapped here, such as CommunityFragment or EventDetailsActivity, goes to the
        // Community tab.
        val tab = when (path) {
            RequestsFragment::class -> R.id.tab_requests
            AlertsFragment::class -> R.id.tab_alerts
            ChatFragment::class -> R.id.tab_chat
            else -> R.id.tab_community
        }
        // The router clears its options once this returns.
        val args = Bundle(options)
        // launchWhenResumed defers selecting the tab and forwarding the route until the activity
        // is resumed, so a route arriving from onCreate or onNewIntent commits no fragment
        // transaction before that; the copied args outlive the delay.
        lifecycleScope.launchWhenResumed {
            selectTab(tab)
            (supportFragmentManager.findFragmentByTag(tabTag(tab)) as? Navigator)?.navigateTo(path, pendingRoute, args)
        }
    }

    /** The route a launch carries in its extras: a target screen, or a conversation to open. */
    @Suppress("UNCHECKED_CAST")
    private fun handleIntent(intent: Intent) {
        // An intent without extras carries no route.
        val extras = intent.extras ?: return
        // A route_target class wins. Failing that, a chat invitation or a conversation id means
        // Chat, and a ticket flow with an event id means the event screen. For example, extras
        // holding only a conversation id resolve to ChatFragment, which selects the Chat tab.
        val target = (extras.getSerializable(BUNDLE_KEY_ROUTE_TARGET) as? Class<out LifecycleOwner>)?.kotlin
            ?: if (extras.getBoolean(BUNDLE_KEY_DEEP_LINK_CHAT_INVITATION) || extras.getString(BUNDLE_KEY_CONVERSATION_ID) != null) ChatFragment::class
            // Back from signing in to get a ticket: the event, where the purchase continues.
            else if (extras.getBoolean(BUNDLE_KEY_GET_EVENT_TICKET_FLOW) && extras.getString(BUNDLE_KEY_EVENT_ID) != null) EventDetailsActivity::class
            else null
        // The whole extras bundle becomes the route's options, so the tab's navigator reads its
        // ids (calendar, event, conversation) from it.
        target?.let { navigateTo(it, Router.PendingRoute(this, Router.RoutePath(it), true), extras) }
    }

    override fun onBackPressed() {
        // Chat and profile get the first say on back: chat when it can go back within itself,
        // profile when it reports that it handles back; otherwise the default handling runs.
        val chat = currentTab() as? ChatFragment
        val profile = currentTab() as? ProfileNavigatorFragment
        when {
            chat != null && chat.canGoBack() -> chat.goBack()
            profile != null && profile.shouldHandleBack() -> profile.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    /** Results of requests started by the activity itself, on behalf of a tab (e.g. the camera). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every tab fragment, hidden ones included, receives every result, so each must ignore
        // request codes it did not start.
        tabFragments().forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The activity's own location request is handled here and not forwarded; any other request
        // code goes to all tab fragments.
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // firstOrNull copes with an empty result array, as Android delivers when the request
            // is interrupted; only a grant turns on location tracking.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                lifecycleScope.launch {
                    // Without a user id nothing is stored.
                    GetUserIdUseCase(userRepository).execute()?.let {
                        SetLocationTrackingPreferencesUseCase(locationRepository).execute(it)
                    }
                }
            }
        } else {
            tabFragments().forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
        }
    }

    private fun requestLocationOnce() {
        lifecycleScope.launch {
            // The flag is saved before asking, so the dialog appears at most once. When permission
            // is already granted the flag is still set, no dialog appears, and tracking
            // preferences are not set from here.
            if (!GetWasLocationRequestedUseCase(userRepository).execute(Unit)) {
                SetLocationRequestedValueUseCase(userRepository).execute(true)
                if (!locationRepository.isLocationPermissionGranted()) {
                    ActivityCompat.requestPermissions(
                        this@MainActivity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        LOCATION_PERMISSION_REQUEST
                    )
                }
            }
        }
    }

    private fun selectTab(itemId: Int) {
        bottomNavigation.menu.findItem(itemId).isChecked = true
        showTab(itemId)
    }

    /**
     * Tabs keep their fragments, shown and hidden; the shown one is the primary navigation
     * fragment, so back pops its own stack first.
     */
    private fun showTab(itemId: Int) {
        val fragmentManager = supportFragmentManager
        val existing = fragmentManager.findFragmentByTag(tabTag(itemId))
        val fragment = existing ?: when (itemId) {
            R.id.tab_requests -> RequestsFragment.newInstance()
            R.id.tab_chat -> ChatFragment()
            R.id.tab_alerts -> AlertsFragment.newInstance()
            R.id.tab_profile -> ProfileNavigatorFragment.newInstance()
            else -> CommunityNavigatorFragment.newInstance()
        }
        fragmentManager.beginTransaction().apply {
            tabFragments().filter { it !== fragment }.forEach { hide(it) }
            if (existing == null) add(R.id.frame_layout_main, fragment, tabTag(itemId)) else show(fragment)
            // The primary navigation fragment is what currentTab reads in onBackPressed to find
            // the shown tab.
            setPrimaryNavigationFragment(fragment)
        }.commitNow()
        // Only a re-shown fragment is told its view became visible; a newly added one goes through
        // its normal creation.
        if (existing != null) {
            (fragment as? UILifecycleListener)?.onViewVisible()
        }
    }

    /**
     * Null until the first tab has been shown.
     */
    private fun currentTab(): Fragment? = supportFragmentManager.primaryNavigationFragment

    private fun tabFragments() = supportFragmentManager.fragments.filter { it.tag?.startsWith(TAB_TAG) == true }

    private fun tabTag(itemId: Int) = "$TAB_TAG$itemId"

    private companion object {
        const val TAB_TAG = "tab:"
        /**
         * Results with this request code stay in the activity and never reach the tabs.
         */
        const val LOCATION_PERMISSION_REQUEST = 3001
    }
}
