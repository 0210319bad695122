/*
 * Sorts notification type strings into event, calendar, chat and activity groups by exact,
 * case-sensitive comparison, and names the type values and the keys read from silent push data.
 * Every NOTIFICATION_ value appears in exactly one of the event, calendar and activity checks, and
 * all 26 are distinct. So at most one of the four predicates is true for a given string, and null
 * or an unknown type makes all of them false.
 */
package com.cyrivik.activity

// For event notifications
fun isEventNotification(notificationType: String?) = notificationType == NOTIFICATION_EVENT_UPDATE
        || notificationType == NOTIFICATION_EVENT_INFO_SHARE
        || notificationType == NOTIFICATION_ATTENDANCE_UPDATE
        || notificationType == NOTIFICATION_RSVP_UPDATE
        || notificationType == NOTIFICATION_EVENT_ADD_TO_CALENDAR

// For calendar notifications
fun isCalendarNotification(notificationType: String?) = notificationType == NOTIFICATION_CALENDAR_UPDATE
        || notificationType == NOTIFICATION_SHIFT_REJECTED
        || notificationType == NOTIFICATION_SHIFT_ACCEPTED
        || notificationType == NOTIFICATION_SHIFT_CREATE
        || notificationType == NOTIFICATION_EVENT_DELETED
        || notificationType == NOTIFICATION_TICKET_TRANSFER
        || notificationType == NOTIFICATION_SHARE_CALENDAR_ACCEPT
        || notificationType == NOTIFICATION_SHARE_CALENDAR_REJECTED
        || notificationType == NOTIFICATION_SHARE_CALENDAR_OWNER_ACCEPTED
        || notificationType == NOTIFICATION_SHARE_CALENDAR_OWNER_REMOVED
        || notificationType == NOTIFICATION_SHARE_CALENDAR_OWNER_REJECTED
        || notificationType == NOTIFICATION_SHARE_CALENDAR_NOTIFY_OWNER

// For Chat data
fun isChatNotification(notificationType: String?) = notificationType == TYPE_FIELD_NOTIFICATION_CHAT

// For activity notifications
fun isActivityNotification(notificationType: String?) = notificationType == NOTIFICATION_SHARE_CALENDAR
        || notificationType == NOTIFICATION_ORGANIZATION_ADD
        || notificationType == NOTIFICATION_ORGANIZATION_ADD_CALENDAR
        || notificationType == NOTIFICATION_SHARE_EVENT_REMOVE
        || notificationType == NOTIFICATION_SHARE_CALENDAR_REMOVE
        || notificationType == NOTIFICATION_ORGANIZATION_ASSIGN_CALENDAR
        || notificationType == NOTIFICATION_CALENDAR_DELETE
        || notificationType == NOTIFICATION_SHARE_CALENDAR_OWNER
        || notificationType == NOTIFICATION_EVENT_SHARE

// Notifications types
const val NOTIFICATION_ATTENDANCE_UPDATE = "attendance update"
/**
 * The event check accepts 5 types, the calendar check 12, the activity check 9 and the chat check
 * 1.
 */
const val NOTIFICATION_EVENT_INFO_SHARE = "share info event"
const val NOTIFICATION_EVENT_UPDATE = "event changed"
const val NOTIFICATION_EVENT_ADD_TO_CALENDAR = "event added to calendar"
const val NOTIFICATION_RSVP_UPDATE = "rsvp update"
const val NOTIFICATION_CALENDAR_UPDATE = "calendar changed"
/**
 * event deleted counts as a calendar type, while calendar deleted below counts as an activity
 * type.
 */
const val NOTIFICATION_EVENT_DELETED = "event deleted"
/**
 * Equality is exact, so "shift rejected" or "shift accepted" never counts as this plain shift
 * type.
 */
const val NOTIFICATION_SHIFT_CREATE = "shift"
const val NOTIFICATION_CALENDAR_DELETE = "calendar deleted"
const val NOTIFICATION_SHARE_EVENT_REMOVE = "remove event share"
const val NOTIFICATION_SHARE_CALENDAR = "share calendar"
const val NOTIFICATION_SHARE_CALENDAR_ACCEPT = "share calendar accepted"
const val NOTIFICATION_SHARE_CALENDAR_NOTIFY_OWNER = "notify owner for share calendar"
/**
 * A plain ownership change is an activity type, while its accepted, rejected and cancelled
 * variants are calendar types.
 */
const val NOTIFICATION_SHARE_CALENDAR_OWNER = "change calendar ownership"
const val NOTIFICATION_SHARE_CALENDAR_OWNER_REJECTED = "change calendar ownership rejected"
const val NOTIFICATION_SHARE_CALENDAR_OWNER_REMOVED = "cancel change calendar ownership"
const val NOTIFICATION_SHARE_CALENDAR_OWNER_ACCEPTED = "change calendar ownership accepted"
const val NOTIFICATION_SHARE_CALENDAR_REJECTED = "share calendar rejected"
const val NOTIFICATION_SHARE_CALENDAR_REMOVE = "remove calendar share"
const val NOTIFICATION_EVENT_SHARE = "share event"
const val NOTIFICATION_ORGANIZATION_ADD = "organization add"
const val NOTIFICATION_ORGANIZATION_ADD_CALENDAR = "organization add calendar"
const val NOTIFICATION_ORGANIZATION_ASSIGN_CALENDAR = "organization assign calendar"
const val NOTIFICATION_SHIFT_REJECTED = "shift rejected"
const val NOTIFICATION_SHIFT_ACCEPTED = "shift accepted"
/**
 * This is the same string as TYPE_FIELD_NOTIFICATION_TICKET, so a silent-data type of "ticket"
 * passes isCalendarNotification.
 */
const val NOTIFICATION_TICKET_TRANSFER = "ticket"

// Types from silent data
const val TYPE_FIELD_NOTIFICATION_TICKET = "ticket"
/**
 * This value is capitalised, so a lowercase chat type fails isChatNotification.
 */
const val TYPE_FIELD_NOTIFICATION_CHAT = "Chat"

// Keys from silent data
const val DATA_KEY_TYPE_FIELD = "type"
const val DATA_KEY_TITLE_FIELD = "title"
const val DATA_KEY_BODY_FIELD = "body"
const val DATA_KEY_IS_SILENT_FIELD = "isSilent"
const val DATA_KEY_EVENT_ID_FIELD = "eventId"
const val DATA_KEY_CALENDAR_ID_FIELD = "calendarId"
const val DATA_KEY_CONVERSATION_ID_FIELD = "conversationId"
/**
 * This key is distinct from DATA_KEY_TYPE_FIELD ("type"); the two keys name separate entries in
 * the same data.
 */
const val DATA_KEY_NOTIFICATION_TYPE_FIELD = "notificationType"
