/*
 * Reduces the active network to one of three codes. On API 23 and later, where activeNetwork
 * exists, it reads NetworkCapabilities; before that it reads the deprecated NetworkInfo.
 */
package com.cyrivik.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Which kind of network the device is connected through.
 */
object NetworkUtil {
    const val NETWORK_STATUS_NOT_CONNECTED = 0
    const val NETWORK_STATUS_WIFI = 1
    const val NETWORK_STATUS_MOBILE = 2

    /** One of the NETWORK_STATUS_ constants; ethernet and other transports count as not connected. */
    @Suppress("DEPRECATION")
    fun getConnectivityStatusString(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No active network, or one without capabilities, gives null and so counts as not
            // connected.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                ?: return NETWORK_STATUS_NOT_CONNECTED
            return when {
                // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports
                // reports WIFI.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_STATUS_WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NETWORK_STATUS_MOBILE
                else -> NETWORK_STATUS_NOT_CONNECTED
            }
        }
        val info = manager.activeNetworkInfo
        return when {
            // A network that is still connecting is not yet isConnected, so it counts as not
            // connected.
            info == null || !info.isConnected -> NETWORK_STATUS_NOT_CONNECTED
            info.type == ConnectivityManager.TYPE_WIFI -> NETWORK_STATUS_WIFI
            info.type == ConnectivityManager.TYPE_MOBILE -> NETWORK_STATUS_MOBILE
            else -> NETWORK_STATUS_NOT_CONNECTED
        }
    }
}
