/*
 * Callbacks for taps on the profile's contact entries and its chat button.
 */
package com.cyrivik.profile.others.ui

internal interface UserProfileListener {
    fun onPhoneNumberClick(phoneNumber: String)
    fun onEmailClick(email: String)
    fun onOpenChatClick()
    fun onLinkedInClick(url: String)
    fun onFacebookClick(url: String)
}
