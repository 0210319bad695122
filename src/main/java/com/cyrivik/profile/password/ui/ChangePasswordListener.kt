/*
 * Click callback from the change-password layout, implemented by the fragment.
 */
package com.cyrivik.profile.password.ui

interface ChangePasswordListener {

    fun onChangePasswordClick()
}
