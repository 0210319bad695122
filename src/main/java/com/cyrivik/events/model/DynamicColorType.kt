package com.cyrivik.events.model

/**
 * Where an event's dynamic colour comes from: its calendar, or a calendar filter matching one of
 * its tags.
 */
enum class DynamicColorType {
    /**
     * Renaming or reordering these entries changes their name and ordinal values.
     */
    Calendar,
    Filter
}
