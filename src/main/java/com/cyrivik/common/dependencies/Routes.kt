/*
 * Sets up app-wide navigation: initRouter creates one Router and registers a route for each
 * screen, built with RoutePathBuilder. Some screens are opened directly as a target, and others
 * are reached through a navigator screen. A route may add an authRequired predicate and a
 * prerequisites block, and both read flags from the options passed when the route is opened.
 * initRouter must run before anything reads router, because the delegate throws until it is
 * assigned.
 */
package com.cyrivik.common.dependencies

import com.cyrivik.activity.ui.AlertsFragment
import com.cyrivik.calendar.activities.CalendarDetailsActivity
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.calendar.fragments.CommunityFoldersFragment
import com.cyrivik.calendar.fragments.CommunityNavigatorFragment
import com.cyrivik.chat.ui.fragment.ChatFragment
import com.cyrivik.common.BaseApp
import com.cyrivik.common.navigation.RoutePathBuilder
import com.cyrivik.common.navigation.Router
import com.cyrivik.common.utils.onTrue
import com.cyrivik.events.activities.EventDetailsActivity
import com.cyrivik.main.activities.GuestActivity
import com.cyrivik.main.activities.IntroActivity
import com.cyrivik.main.activities.MainActivity
import com.cyrivik.organisations.OrganisationsActivity
import com.cyrivik.profile.others.ui.OtherUserProfileActivity
import com.cyrivik.requests.RequestsFragment
import kotlin.properties.Delegates

/**
 * Delegates.notNull throws IllegalStateException on any read before the first assignment, and each
 * call to initRouter replaces the instance.
 */
var router: Router by Delegates.notNull()

fun initRouter(application: BaseApp) {
    // Every register call inside apply below adds to this new instance.
    router = Router(application, GuestActivity::class)
    router.apply {
        // Auth is needed only when one of the four flow flags is set. For example, options with
        // only continuedFromAuth true need no auth but still run the startup fetches.
        register(
            RoutePathBuilder()
                .target(MainActivity::class)
                .authRequired { options ->
                    options.getBoolean("joinEventFlow", false) ||
                        options.getBoolean("getEventTicketFlow", false) ||
                        options.getBoolean("setOrganization", false) ||
                        options.getBoolean("redirectToChatFlow", false)
                }
                .prerequisites { options ->
                    (options.getBoolean("continuedFromAuth", false) || options.getBoolean("NAVIGATED_FROM_SPLASH", false)).onTrue {
                        fetchOrganisations()
                        fetchNotifications()
                        fetchMyCalendars()
                        initializePusher()
                    }
                    // Each flag block is checked on its own, not as else-if, so continuedFromAuth
                    // plus joinEventFlow calls fetchMyCalendars twice. joinRsvp reads the options
                    // before clearOptions runs.
                    options.getBoolean("joinEventFlow", false).onTrue {
                        fetchMyCalendars()
                        joinRsvp(options)
                        clearOptions()
                    }
                    options.getBoolean("getEventTicketFlow", false).onTrue {
                        fetchMyCalendars()
                    }
                    options.getBoolean("setOrganization").onTrue {
                        // Opening with setOrganization true requires an organizationId, or the !!
                        // throws NullPointerException.
                        setOrganization(options.getString("organizationId")!!)
                        fetchOrganisations()
                    }
                }
                .build()
        )
        // This route needs auth only for a follow request.
        register(
            RoutePathBuilder()
                .authRequired { options -> options.getBoolean("follow", false) }
                .navigator(MainActivity::class)
                .target(CommunityFragment::class)
                .prerequisites { options ->
                    options.getBoolean("follow", false).onTrue {
                        // Following requires a calendarId, and the calendar list is fetched again
                        // after the follow call.
                        followCalendar(options.getString("calendarId")!!)
                        fetchMyCalendars()
                    }
                }
                .build()
        )
        // This route and the next three go through MainActivity as navigator, with no auth
        // predicate and no prerequisites.
        register(
            RoutePathBuilder()
                .navigator(MainActivity::class)
                .target(AlertsFragment::class)
                .build()
        )
        register(
            RoutePathBuilder()
                .navigator(MainActivity::class)
                .target(EventDetailsActivity::class)
                .build()
        )
        register(
            RoutePathBuilder()
                .navigator(MainActivity::class)
                .target(RequestsFragment::class)
                .build()
        )
        register(
            RoutePathBuilder()
                .navigator(MainActivity::class)
                .target(ChatFragment::class)
                .build()
        )
        // Here the navigator is a fragment rather than MainActivity.
        register(
            RoutePathBuilder()
                .navigator(CommunityNavigatorFragment::class)
                .target(CommunityFoldersFragment::class)
                .build()
        )
        // Routes from here on set only a target, with no navigator, auth predicate or
        // prerequisites.
        register(
            RoutePathBuilder()
                .target(CalendarDetailsActivity::class)
                .build()
        )
        register(
            RoutePathBuilder()
                .target(IntroActivity::class)
                .build()
        )

        register(
            RoutePathBuilder()
                .target(OrganisationsActivity::class)
                .build()
        )

        register(
            RoutePathBuilder()
                .target(OtherUserProfileActivity::class)
                .build()
        )
    }
}
