/*
 * Hides a notification whose conversationId matches the conversation last reported by intent; with
 * no current conversation, or no id in the data, it shows, and an intent without the extra clears
 * it.
 */
package com.cyrivik.main.service

import android.content.Intent

class InConversationVerifier : NotificationVerifier {
    private var conversationId: String? = null

    override fun shouldShowNotification(data: Map<String, String>): Boolean {
        val receivedId = data["conversationId"]
        return conversationId == null || conversationId != receivedId
    }

    override fun onIntentReceived(intent: Intent?) {
        conversationId = intent?.getStringExtra("shared_preferences_key_current_conversation_id")
    }
}
