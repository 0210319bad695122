/*
 * Fetches another user's profile; status 400 is read as a deleted account, and any other failure
 * as a profile error.
 */
package com.cyrivik.user

import com.cyrivik.common.dependencies.userApi

suspend fun getOtherUserProfile(userId: String): OtherUserProfile
{
    val api = userApi
    val response = api.getUserProfile(userId)
    if (!response.isSuccessful)
    {
        if (response.code() == 400)
            throw AccountDeletedError()
        throw GetUserProfileError()
    }
    return response.body()?: throw NullPointerException()
}
