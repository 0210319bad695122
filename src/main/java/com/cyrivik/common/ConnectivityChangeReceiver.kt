/*
 * Logs the noConnectivity extra on every connectivity broadcast and asks pusherDelegate to
 * reconnect, whether the network came up or went down.
 */
package com.cyrivik.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyrivik.common.dependencies.pusherDelegate
import timber.log.Timber

class ConnectivityChangeReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("Connectivity set to ${intent?.getBooleanExtra("noConnectivity", false)}")
        pusherDelegate.reconnect()
    }
}
