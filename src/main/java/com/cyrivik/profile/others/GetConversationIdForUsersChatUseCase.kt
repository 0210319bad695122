package com.cyrivik.profile.others

import com.cyrivik.chat.IChatRepository

/**
 * The conversation between the signed-in user (known to the server by the token) and another user.
 */
class GetConversationIdForUsersChatUseCase(private val chatRepository: IChatRepository) {
    /**
     * The list holds only the other user; null when the answer carries no conversation id.
     */
    suspend fun execute(userId: String): String? =
        chatRepository.getConversationId(listOf(userId)).conversationId
}
