/*
 * Runs once per launch inside a coroutine. linkOptions reads the query parameters of the intent's
 * data URI, and notificationOptions turns push extras into ids and a route_target. The merged
 * bundle goes to StartUpRouterHelper, either to its follow flow or to its start-up auth check.
 * Link options are saved as the router's post-auth options before notification options are merged
 * in, so notification data never reaches them. Only parameter names listed in the companion sets
 * are kept: flags as booleans, values as strings.
 */
package com.cyrivik.main.activities

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cyrivik.activity.BUNDLE_KEY_CALENDAR_ID
import com.cyrivik.activity.BUNDLE_KEY_CONVERSATION_ID
import com.cyrivik.activity.BUNDLE_KEY_DEEP_LINK_CHAT_DATA
import com.cyrivik.activity.BUNDLE_KEY_DEEP_LINK_CHAT_INVITATION
import com.cyrivik.activity.BUNDLE_KEY_DEEP_LINK_ORGANISATION_INVITATION
import com.cyrivik.activity.BUNDLE_KEY_DEEP_LINK_ORGANIZATION_DATA
import com.cyrivik.activity.BUNDLE_KEY_EVENT_ID
import com.cyrivik.activity.BUNDLE_KEY_EVENT_NAME
import com.cyrivik.activity.BUNDLE_KEY_GET_EVENT_TICKET_FLOW
import com.cyrivik.activity.BUNDLE_KEY_JOIN_EVENT_FLOW
import com.cyrivik.activity.BUNDLE_KEY_NOTIFICATION_TYPE
import com.cyrivik.activity.BUNDLE_KEY_ORGANIZATION_ID
import com.cyrivik.activity.BUNDLE_KEY_REDIRECT_TO_CALENDAR_DESCRIPTION
import com.cyrivik.activity.BUNDLE_KEY_REROUTE_WITH_FOLLOW
import com.cyrivik.activity.BUNDLE_KEY_RSVP_ID
import com.cyrivik.activity.BUNDLE_KEY_RSVP_STATUS
import com.cyrivik.activity.BUNDLE_KEY_SCROLL_TO_SPECIFIC_EVENT
import com.cyrivik.activity.BUNDLE_KEY_USER_EMAIL
import com.cyrivik.activity.BUNDLE_KEY_USER_ID
import com.cyrivik.activity.ui.AlertsFragment
import com.cyrivik.auth.SessionManager
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.navigation.BUNDLE_KEY_ROUTE_TARGET
import com.cyrivik.events.activities.EventDetailsActivity
import com.cyrivik.main.data.model.ActivityNotificationIntentData
import com.cyrivik.main.data.model.CalendarNotificationIntentData
import com.cyrivik.main.data.model.ChatNotificationIntentData
import com.cyrivik.main.data.model.EventNotificationIntentData
import com.cyrivik.main.data.model.TicketNotificationIntentData
import com.cyrivik.main.usecases.GetCorrectCalendarIdUseCase
import com.cyrivik.main.usecases.GetNotificationDataUseCase
import com.cyrivik.main.utils.StartUpRouterHelper
import com.cyrivik.organisations.OrganisationDeepLinkModel
import kotlinx.coroutines.launch

/**
 * The launcher, without a screen of its own. It turns what it was launched with into router
 * options and routes through [StartUpRouterHelper]: the parameters of a deep link (the intent's
 * data, e.g. cyrivik://open?follow=true&calendarId=...; Branch's own session can't be reached
 * here) or the data of a tapped notification (its intent extras).
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Always a bundle, empty when the launch has no data URI.
            val options = linkOptions(intent.data)
            // Sign-in reads the link's data (prefilled email) and continues with it afterwards.
            if (!options.isEmpty) router.postAuthOptions = Bundle(options)
            // Put in last, so notification values overwrite link values under the same key.
            notificationOptions(intent.extras)?.let { options.putAll(it) }

            val helper = StartUpRouterHelper(this@SplashActivity, SessionManager.getInstance(application))
            // The follow flag can only come from a link parameter; without it, every launch,
            // notifications included, goes through the start-up auth check.
            if (options.getBoolean(BUNDLE_KEY_REROUTE_WITH_FOLLOW)) {
                helper.routeToFollowFlow(options)
            } else {
                helper.checkIfStartupAuthFlow(options)
            }
        }
    }

    private fun linkOptions(uri: Uri?): Bundle {
        val options = Bundle()
        // A null or opaque URI, such as a mailto: one, yields empty options; the query accessors
        // below would throw on an opaque URI.
        if (uri == null || uri.isOpaque) return options
        for (name in uri.queryParameterNames) {
            // getQueryParameter returns the first value, so a repeated name keeps only its first
            // occurrence; the continue covers only a null.
            val value = uri.getQueryParameter(name) ?: continue
            when (name) {
                in LINK_FLAGS -> options.putBoolean(name, value.toBoolean())
                in LINK_VALUES -> options.putString(name, value)
            }
        }
        // An organisation invitation gathers its id, the invitee email and three raw parameters
        // outside LINK_VALUES into one model, with a missing piece becoming an empty string.
        if (options.getBoolean(BUNDLE_KEY_DEEP_LINK_ORGANISATION_INVITATION)) {
            options.putSerializable(BUNDLE_KEY_DEEP_LINK_ORGANIZATION_DATA, OrganisationDeepLinkModel(
                options.getString(BUNDLE_KEY_ORGANIZATION_ID) ?: "",
                uri.getQueryParameter("organizationName") ?: "",
                uri.getQueryParameter("organizationLogo") ?: "",
                options.getString(BUNDLE_KEY_USER_EMAIL) ?: "",
                uri.getQueryParameter("userName") ?: ""
            ))
        }
        return options
    }

    /**
     * A notification's data ("type" or "notificationType" with the ids) as options of the main
     * screen: the screen it opens goes as route_target, which MainActivity navigates to.
     */
    private suspend fun notificationOptions(extras: Bundle?): Bundle? {
        // Only extras carrying "type" or "notificationType" count as a notification; anything else
        // adds no options.
        if (extras == null || (extras.get("type") == null && extras.get("notificationType") == null)) return null
        // Only String extras are passed on, and values of other types are left out of the map.
        val fields = extras.keySet().mapNotNull { key -> (extras.get(key) as? String)?.let { key to it } }.toMap()
        val data = GetNotificationDataUseCase(GetCorrectCalendarIdUseCase(calendarRepository)).execute(fields)
        return Bundle().apply {
            // Stored even when no kind matched, as a null type in that case.
            putString(BUNDLE_KEY_NOTIFICATION_TYPE, data?.type)
            // A main notification or a null result falls to the empty branch: the bundle then
            // holds only the type and no route_target, so MainActivity stays on the Community tab.
            when (data) {
                is ChatNotificationIntentData -> putString(BUNDLE_KEY_CONVERSATION_ID, data.conversationId)
                is TicketNotificationIntentData -> {
                    // Ticket and event notifications differ only in their flag: a ticket sets the
                    // ticket flow, an event asks to scroll to the event, and both target the event
                    // screen.
                    putString(BUNDLE_KEY_EVENT_ID, data.eventId)
                    putString(BUNDLE_KEY_CALENDAR_ID, data.calendarId)
                    putBoolean(BUNDLE_KEY_GET_EVENT_TICKET_FLOW, true)
                    putSerializable(BUNDLE_KEY_ROUTE_TARGET, EventDetailsActivity::class.java)
                }
                is EventNotificationIntentData -> {
                    putString(BUNDLE_KEY_EVENT_ID, data.eventId)
                    putString(BUNDLE_KEY_CALENDAR_ID, data.calendarId)
                    putBoolean(BUNDLE_KEY_SCROLL_TO_SPECIFIC_EVENT, true)
                    putSerializable(BUNDLE_KEY_ROUTE_TARGET, EventDetailsActivity::class.java)
                }
                is CalendarNotificationIntentData -> {
                    putString(BUNDLE_KEY_CALENDAR_ID, data.calendarId)
                    // MainActivity maps no tab to CommunityFragment, so this target lands on the
                    // Community tab with the calendar id.
                    putSerializable(BUNDLE_KEY_ROUTE_TARGET, CommunityFragment::class.java)
                }
                is ActivityNotificationIntentData -> putSerializable(BUNDLE_KEY_ROUTE_TARGET, AlertsFragment::class.java)
                else -> {
                }
            }
        }
    }

    private companion object {
        /**
         * Parameters read as booleans.
         */
        val LINK_FLAGS = setOf(
            BUNDLE_KEY_REROUTE_WITH_FOLLOW,
            BUNDLE_KEY_JOIN_EVENT_FLOW,
            BUNDLE_KEY_GET_EVENT_TICKET_FLOW,
            BUNDLE_KEY_DEEP_LINK_ORGANISATION_INVITATION,
            BUNDLE_KEY_DEEP_LINK_CHAT_INVITATION,
            BUNDLE_KEY_SCROLL_TO_SPECIFIC_EVENT,
            BUNDLE_KEY_REDIRECT_TO_CALENDAR_DESCRIPTION
        )
        /**
         * Parameters kept as strings; a name in neither set is ignored by the loop, and
         * organizationName, organizationLogo and userName are read separately for invitations.
         */
        val LINK_VALUES = setOf(
            BUNDLE_KEY_USER_ID,
            BUNDLE_KEY_ORGANIZATION_ID,
            BUNDLE_KEY_EVENT_ID,
            BUNDLE_KEY_EVENT_NAME,
            BUNDLE_KEY_RSVP_STATUS,
            BUNDLE_KEY_RSVP_ID,
            BUNDLE_KEY_CALENDAR_ID,
            BUNDLE_KEY_USER_EMAIL,
            BUNDLE_KEY_CONVERSATION_ID,
            BUNDLE_KEY_DEEP_LINK_CHAT_DATA
        )
    }
}
