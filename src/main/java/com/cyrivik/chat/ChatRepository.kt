/*
 * Looks up a chat conversation id, either for one calendar or for a list of users. Each call reads
 * the user's token from UserRepository, passes it to ChatApiService as the login header, and runs
 * on the IO dispatcher.
 */
package com.cyrivik.chat

import com.cyrivik.chat.api.ChatApiService
import com.cyrivik.chat.api.ChatNotificationsApiService
import com.cyrivik.chat.data.model.CalendarConversation
import com.cyrivik.chat.data.model.UsersConversationApiModel
import com.cyrivik.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatRepository(
    private val userRepository: UserRepository,
    private val chatApi: ChatApiService,
    private val notificationsApi: ChatNotificationsApiService,
): IChatRepository {

    override suspend fun getConversationId(calendarId: String): CalendarConversation = withContext(Dispatchers.IO) {
        // A null token becomes an empty string before the call, because the API's header parameter
        // is a non-null String.
        return@withContext chatApi.getConversationId(
            userToken = userRepository.getUserToken() ?: "",
            calendarId = calendarId
        )
    }

    override suspend fun getConversationId(users: List<String>): CalendarConversation = withContext(Dispatchers.IO) {
        // The user list is wrapped in the request body, not placed in the URL.
        return@withContext chatApi.getConversationId(
            userToken = userRepository.getUserToken() ?: "",
            body = UsersConversationApiModel(users)
        )
    }
}
