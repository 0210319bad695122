/*
 * Groups the busy, going and all-day label strings used as defaults.
 */
package com.cyrivik.events.data

data class EventTextDefaults(
    val busyEventText: String,
    val goingText: String,
    val allDayText: String
)
