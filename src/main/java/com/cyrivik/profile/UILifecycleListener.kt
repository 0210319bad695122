/*
 * Callback implemented by the profile navigator and relayed to its top child.
 */
package com.cyrivik.profile

interface UILifecycleListener {
    fun onViewVisible()
}
