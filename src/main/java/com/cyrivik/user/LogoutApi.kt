/*
 * Calls the user API logout and returns that call's result unchecked.
 */
package com.cyrivik.user

import com.cyrivik.common.dependencies.userApi

suspend fun logoutApi() = run {
    val api = userApi
    api.logout()
}
