/*
 * Combines a list of NotificationVerifier instances into one decision on whether to show a
 * notification. It registers itself with LocalBroadcastManager on construction, forwards each
 * local broadcast to every verifier so they can refresh state, and cleanUp must be called to
 * unregister it.
 */
package com.cyrivik.main.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class NotificationFilterReceiver(context: Context) : BroadcastReceiver() {

    companion object {
        const val NOTIFICATION_CONDITION_CHANGED = "notification_verification_changed"
    }

    private val verifiers = mutableListOf<NotificationVerifier>()

    private var localBroadcastManager: LocalBroadcastManager? =
            LocalBroadcastManager.getInstance(context)

    init {
        val filter = IntentFilter(NOTIFICATION_CONDITION_CHANGED)
        localBroadcastManager?.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context?, intent: Intent?) =
            verifiers.forEach { verifier ->
                verifier.onIntentReceived(intent)
            }

    /**
     * All verifiers must agree; an empty list yields true, and the non-short-circuit and still
     * consults every verifier after a false.
     */
    fun shouldShowNotification(data: Map<String, String>): Boolean =
            verifiers.fold(true) { previous, verifier ->
                previous and verifier.shouldShowNotification(data)
            }

    fun cleanUp() {
        verifiers.clear()
        localBroadcastManager?.unregisterReceiver(this)
        localBroadcastManager = null
    }

    fun addVerifiers(list: List<NotificationVerifier>) {
        verifiers.addAll(list)
    }
}
