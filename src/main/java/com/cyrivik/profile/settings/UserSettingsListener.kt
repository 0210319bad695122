package com.cyrivik.profile.settings

/**
 * Clicks on the settings screen's toggles.
 */
interface UserSettingsListener {
    /**
     * No method gets the new value; the handler works out what to do.
     */
    fun onPushNotificationsClick()
    fun onLocationAccessClick()
    fun onLargeTextClick()
}
