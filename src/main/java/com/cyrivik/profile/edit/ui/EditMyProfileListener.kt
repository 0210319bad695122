/*
 * Callback the edit screen's host implements to handle avatar clicks.
 */
package com.cyrivik.profile.edit.ui

interface EditMyProfileListener {
    fun onAvatarClick()
}
