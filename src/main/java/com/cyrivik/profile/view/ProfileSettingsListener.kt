/*
 * Declares three click callbacks that a profile settings implementer must handle.
 */
package com.cyrivik.profile.view

interface ProfileSettingsListener {

    fun onOrganisationsClick()
    fun onLogoutClick()
    fun onDeleteAccountClick()

}
