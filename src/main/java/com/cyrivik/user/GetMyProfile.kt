/*
 * Fetches the account for userId as a User and throws on any failed response.
 */
package com.cyrivik.user

import com.cyrivik.common.dependencies.userApi
import com.cyrivik.user.model.User

suspend fun getMyProfile(userId: String): User
{
    val api = userApi
    val response = api.getAccount(userId)
    if (!response.isSuccessful)
    {
        throw Throwable()
    }
    // A successful response with no body still throws.
    return response.body()?: throw NullPointerException()

}
