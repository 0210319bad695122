/*
 * Response model holding the conversation id returned by both chat API lookups.
 */
package com.cyrivik.chat.data.model

data class CalendarConversation(
    val conversationId: String
)
