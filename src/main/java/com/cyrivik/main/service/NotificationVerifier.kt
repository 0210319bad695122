/*
 * Per-rule notification filter: decides from message data, refreshes state from intents.
 */
package com.cyrivik.main.service

import android.content.Intent

interface NotificationVerifier {
    fun shouldShowNotification(data: Map<String, String>): Boolean
    fun onIntentReceived(intent: Intent?)
}
