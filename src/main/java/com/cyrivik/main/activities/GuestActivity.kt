/*
 * Hosts the signed-out tabs in one frame: each tab is a fragment tagged "tab:" plus its menu id,
 * created once and then hidden or shown rather than replaced. Screens such as a public calendar or
 * search results are added untagged on the fragment back stack above the visible tab, and
 * selecting a tab empties that stack first. An AccountManager response taken from the launch
 * intent is told on create that the request continues. It is answered from the session only when
 * the activity is finally destroyed.
 */
package com.cyrivik.main.activities

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.cyrivik.R
import com.cyrivik.activity.BUNDLE_KEY_CALENDAR_ID
import com.cyrivik.activity.BUNDLE_KEY_EVENT_ID
import com.cyrivik.activity.BUNDLE_KEY_SCROLL_TO_SPECIFIC_EVENT
import com.cyrivik.activity.BUNDLE_KEY_USER_EMAIL
import com.cyrivik.auth.SessionManager
import com.cyrivik.auth.service.AccountAuthenticator
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.calendar.explore.ui.fragment.GuestExploreFragment
import com.cyrivik.calendar.search.SEARCH_IS_GUEST_KEY
import com.cyrivik.calendar.search.SEARCH_QUERY_KEY
import com.cyrivik.calendar.search.SEARCH_REQUEST_CODE
import com.cyrivik.calendar.search.SearchFragment
import com.cyrivik.calendar.search.SearchHintActivity
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.fragment.BottomNavigationFragment
import com.cyrivik.common.navigation.BUNDLE_KEY_AUTH_FLOW_TYPE
import com.cyrivik.common.navigation.Navigator
import com.cyrivik.common.navigation.Router
import com.cyrivik.common.ui.wrapper.BottomNavWrapper
import com.cyrivik.main.fragment.LoginFragment
import com.cyrivik.main.fragment.RegisterFragment
import com.cyrivik.profile.ProfileNavigatorFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import kotlin.reflect.KClass

/**
 * The signed-out shell and the router's auth activity: Explore, Log in and Register tabs. The log
 * in tab comes first when a route needs a session (auth_flow_type), after logout, and when
 * AccountAuthenticator asks for credentials; its response is completed when this screen goes.
 * A guest opens public calendars and search results here, above the tabs.
 */
class GuestActivity : AppCompatActivity(), Navigator {

    /**
     * Assigned in onCreate before any tab is selected; selectTab and showTab read its menu, so
     * neither may run earlier.
     */
    private lateinit var bottomNavigation: BottomNavigationView
    /**
     * Non-null only when the launch intent carried an AccountManager response; onDestroy answers
     * it with the session's account or a cancel.
     */
    private var authenticatorResponse: AccountAuthenticatorResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BottomNavWrapper().wrapContentView(this, R.layout.activity_main))
        bottomNavigation = findViewById(R.id.bottom_navigation)
        bottomNavigation.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        bottomNavigation.inflateMenu(R.menu.guest_bottom_navigation_menu)
        bottomNavigation.setOnNavigationItemSelectedListener {
            showTab(it.itemId)
            true
        }

        // getParcelableExtra yields null when the extra is absent, so an ordinary launch skips
        // onRequestContinued and onDestroy answers nothing.
        authenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        authenticatorResponse?.onRequestContinued()

        // Only on a fresh start: after recreation the fragment manager restores the tab fragments
        // and any screens above them, and selecting here would pop those restored screens.
        if (savedInstanceState == null) {
            selectTab(if (isSignInRequested()) R.id.tab_log_in else R.id.tab_explore)
        }
    }

    /**
     * Any one of five signals opens Log in: a route's auth flow type, an authenticator response,
     * either AccountAuthenticator start flag, or the logout redirect; e.g. a logout redirect alone
     * is enough.
     */
    private fun isSignInRequested() =
        intent.hasExtra(BUNDLE_KEY_AUTH_FLOW_TYPE) ||
            authenticatorResponse != null ||
            intent.getBooleanExtra(AccountAuthenticator.KEY_LAUNCHER_START, false) ||
            intent.getBooleanExtra(AccountAuthenticator.KEY_PERFORM_START_ACTIVITY, false) ||
            intent.getBooleanExtra(ProfileNavigatorFragment.REDIRECT_FROM_LOGOUT, false)

    /**
     * Opens the search hint screen as a guest with an empty query; the chosen query comes back in
     * onActivityResult under SEARCH_REQUEST_CODE.
     */
    fun openSearch() {
        val intent = Intent(this, SearchHintActivity::class.java)
            .putExtra(SEARCH_QUERY_KEY, "")
            .putExtra(SEARCH_IS_GUEST_KEY, true)
        startActivityForResult(intent, SEARCH_REQUEST_CODE)
    }

    /**
     * A new RegisterFragment takes the email in newInstance, while one already created receives it
     * through onBundleUpdate in showTab.
     */
    fun redirectToRegister(email: String) {
        selectTab(R.id.tab_register, Bundle().apply { putString(BUNDLE_KEY_USER_EMAIL, email) })
    }

    fun redirectToLogin() {
        selectTab(R.id.tab_log_in)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed search carrying a query opens results; a cancelled search or a missing
        // query leaves the tabs as they are.
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra(SEARCH_QUERY_KEY)?.let { showAboveTabs(SearchFragment.newInstance(it, isGuest = true)) }
        }
    }

    /**
     * The router hands over the calendar (or event) routes that a guest may follow: the public
     * calendar opens here. Routes needing a session never get here without one.
     */
    override fun navigateTo(path: KClass<out LifecycleOwner>, pendingRoute: Router.PendingRoute, options: Bundle) {
        // Without a calendar id the route is dropped silently; an event id, when present, is
        // passed on, and chat is switched off for this screen.
        val calendarId = options.getString(BUNDLE_KEY_CALENDAR_ID) ?: return
        showAboveTabs(CommunityFragment.newInstance(
            calendarId,
            eventId = options.getString(BUNDLE_KEY_EVENT_ID),
            showChat = false,
            scrollToSpecificEvent = options.getBoolean(BUNDLE_KEY_SCROLL_TO_SPECIFIC_EVENT)
        ))
    }

    override fun onBackPressed() {
        // With nothing above the tabs, the default back handling leaves this activity, so the
        // router is told first that sign-in was abandoned.
        if (supportFragmentManager.backStackEntryCount == 0) {
            router.onCanceledAuth()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        authenticatorResponse?.let { response ->
            if (!isChangingConfigurations) {
                // Cleared before the asynchronous session lookup, so the field never keeps
                // pointing at a response that is being answered.
                authenticatorResponse = null
                SessionManager.getInstance(application).getSession { account ->
                    if (account != null) {
                        // Answers with the account's name, type and auth token under the bundle
                        // keys AccountManager expects from an authenticator.
                        response.onResult(Bundle().apply {
                            putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                            putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                            putString(AccountManager.KEY_AUTHTOKEN, account.authToken)
                        })
                    } else {
                        // No session when this screen closes means the user left without signing
                        // in, which is reported to AccountManager as a cancel.
                        response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
                    }
                }
            }
        }
        super.onDestroy()
    }

    /**
     * For tab changes made in code: marks the menu item checked, then shows the tab directly
     * rather than through the item-selected listener.
     */
    private fun selectTab(itemId: Int, update: Bundle? = null) {
        bottomNavigation.menu.findItem(itemId).isChecked = true
        showTab(itemId, update)
    }

    /**
     * Tabs keep their fragments (shown and hidden); a tab shown again gets [update] through
     * [BottomNavigationFragment.onBundleUpdate]. Screens opened above the tabs are closed.
     */
    private fun showTab(itemId: Int, update: Bundle? = null) {
        val fragmentManager = supportFragmentManager
        // A null name with POP_BACK_STACK_INCLUSIVE empties the whole stack synchronously, before
        // the hide and show transaction below runs against the tab fragments.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val tag = tabTag(itemId)
        val existing = fragmentManager.findFragmentByTag(tag)
        // A tab's fragment is built only once, and update feeds only Register's email at creation;
        // any other item id, including Explore, falls back to the explore fragment.
        val fragment = existing ?: when (itemId) {
            R.id.tab_log_in -> LoginFragment.newInstance()
            R.id.tab_register -> RegisterFragment.newInstance(update?.getString(BUNDLE_KEY_USER_EMAIL))
            else -> GuestExploreFragment.newInstance()
        }
        fragmentManager.beginTransaction().apply {
            // The identity check keeps the target out of the hide list, and every other tab
            // fragment is hidden, including ones already hidden.
            tabFragments().filter { it !== fragment }.forEach { hide(it) }
            if (existing == null) add(R.id.frame_layout_main, fragment, tag) else show(fragment)
        }.commitNow()
        // An existing fragment gets the update only after commitNow has shown it; a fresh Register
        // fragment already received the email through newInstance.
        if (existing != null && update != null) {
            (fragment as? BottomNavigationFragment)?.onBundleUpdate(update)
        }
    }

    /**
     * The new screen is added untagged, so tabFragments never counts it, and its back stack entry
     * lets back or the next tab selection remove it and unhide the tab.
     */
    private fun showAboveTabs(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            tabFragments().filter { !it.isHidden }.forEach { hide(it) }
            add(R.id.frame_layout_main, fragment)
            addToBackStack(null)
        }.commit()
    }

    /**
     * Tab fragments are recognised only by the tag prefix, so a fragment added under any other tag
     * is never hidden or shown as a tab.
     */
    private fun tabFragments() = supportFragmentManager.fragments.filter { it.tag?.startsWith(TAB_TAG) == true }

    private fun tabTag(itemId: Int) = "$TAB_TAG$itemId"

    private companion object {
        const val TAB_TAG = "tab:"
    }
}
