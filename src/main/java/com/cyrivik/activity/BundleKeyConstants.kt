/*
 * Holds the string keys used to put and read Bundle extras between screens, grouped by profile,
 * event, deep-link and scroll flows. A value read under a key that differs from the one it was
 * stored under comes back as absent, so both sides must use the same constant.
 */
package com.cyrivik.activity

/** For personal user profiles*/
const val BUNDLE_KEY_USER_ID = "userId"
/** For organization profiles */
const val BUNDLE_KEY_ORGANIZATION_ID = "organizationId"
/** For event info*/
const val BUNDLE_KEY_EVENT_ID = "eventId"
const val BUNDLE_KEY_EVENT_NAME = "eventName"
/**
 * This value and the calendar, event and conversation id values equal the DATA_KEY strings for
 * silent data.
 */
const val BUNDLE_KEY_NOTIFICATION_TYPE = "notificationType"
const val BUNDLE_KEY_RSVP_STATUS = "rsvpStatus"
const val BUNDLE_KEY_RSVP_ID = "rsvpId"
const val BUNDLE_KEY_CALENDAR_ID = "calendarId"
const val BUNDLE_KEY_USER_EMAIL = "email"
const val BUNDLE_KEY_REROUTE_WITH_FOLLOW = "follow"
const val BUNDLE_KEY_CONVERSATION_ID = "conversationId"

/** Deep link flows */
const val BUNDLE_KEY_DEEP_LINK_CHAT_INVITATION = "redirectToChatFlow"
const val BUNDLE_KEY_DEEP_LINK_CHAT_DATA = "redirectToChatData"
const val BUNDLE_KEY_DEEP_LINK_ORGANIZATION_DATA = "organization-data"
const val BUNDLE_KEY_DEEP_LINK_ORGANISATION_INVITATION = "setOrganization"
const val BUNDLE_KEY_JOIN_EVENT_FLOW = "joinEventFlow"
const val BUNDLE_KEY_GET_EVENT_TICKET_FLOW = "getEventTicketFlow"
// For scrolling to a specific event
const val BUNDLE_KEY_SCROLL_TO_SPECIFIC_EVENT = "scrollToSpecificEvent"

const val BUNDLE_KEY_REDIRECT_TO_CALENDAR_DESCRIPTION = "redirectToCalendarDescription"
