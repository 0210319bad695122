package com.cyrivik.main.service

import android.content.Intent

class IsSilentVerifier : NotificationVerifier {

    /**
     * Shows the notification unless isSilent parses as true; missing or malformed values count as
     * not silent.
     */
    override fun shouldShowNotification(data: Map<String, String>): Boolean =
            !(data["isSilent"]?.toBoolean() ?: false)

    override fun onIntentReceived(intent: Intent?) {
        // Stateless verifier does not need to refresh state
    }
}
