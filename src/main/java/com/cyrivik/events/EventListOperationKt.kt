/*
 * Shared unique work names and WorkManager input keys that label event-list jobs and carry the
 * calendar id, date, forced flag and deltas type.
 */
@file:JvmName("EventListOperationKt")

package com.cyrivik.events

const val EVENTS_LIST_AFTER_WORK_NAME = "events_list_after_work"
const val EVENTS_LIST_BEFORE_WORK_NAME = "events_list_before_work"
const val EVENTS_LIST_DOWNLOAD_RSVP_NAME = "EVENTS_LIST_DOWNLOAD_RSVP_NAME"
const val KEY_CALENDAR_ID = "key_calendar_id"
const val KEY_FORCED_OP = "key_forced_op"
const val KEY_LOGIN_TOKEN = "key_login_token"
const val KEY_DATE = "key_date"
const val KEY_DELTAS_TYPE = "KEY_DELTAS_TYPE"
