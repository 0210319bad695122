/*
 * Runs a user search and suspends until its result arrives as contacts.
 */
package com.cyrivik.user

import com.cyrivik.calendar.invite.data.entity.Contact
import com.cyrivik.common.dependencies.userApi

suspend fun searchUsers(query: String): List<Contact>
{
    val response = userApi.userSearch(query)
    return response.await()
}
