/*
 * A chat button's model takes clicks for a calendar id; its view either opens a conversation or
 * reports the failure.
 */
package com.cyrivik.chat.ui

interface ChatButtonContract {
    interface View {
        fun navigateToChat(conversationId: String)
        fun errorOnNavigateToChat(exception: Exception)
    }

    interface Model {
        fun setView(view: ChatButtonContract.View)
        fun onClick(calendarId: String)
    }
}
