/*
 * Sends the old and new passwords to the user API; a non-success response throws an error chosen
 * by its status code.
 */
package com.cyrivik.user

import com.cyrivik.common.dependencies.userApi
import com.cyrivik.user.model.api.PasswordChangeApiModel

suspend fun changePassword(oldPassword: String, newPassword: String)
{
    val api = userApi
    val model = PasswordChangeApiModel(oldPassword, newPassword)
    val response = api.changePassword(model)
    if (!response.isSuccessful)
    {
        when(response.code())
        {
            // Only 400 means invalid; for example 404 gives a client error and 503 a server error.
            400 -> throw ChangePasswordInvalidError()
            in 401..499 -> throw ChangePasswordClientError()
            else -> throw ChangePasswordServerError()
        }
    }
}
