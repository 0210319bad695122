/*
 * Contract for looking up a conversation id by calendar id or by a list of users.
 */
package com.cyrivik.chat

import com.cyrivik.chat.data.model.CalendarConversation

interface IChatRepository {
    suspend fun getConversationId(calendarId: String): CalendarConversation
    suspend fun getConversationId(users: List<String>): CalendarConversation
}
