package com.cyrivik.profile.settings

/**
 * The account settings the settings screen shows and toggles.
 */
data class UserSettings(
    val pushNotificationsEnabled: Boolean,
    val locationAccessEnabled: Boolean,
    val largeTextEnabled: Boolean
)
