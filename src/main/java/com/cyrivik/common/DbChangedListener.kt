/*
 * Single-method callback interface whose onRemindersSynced takes no arguments.
 */
package com.cyrivik.common

interface DbChangedListener {
    fun onRemindersSynced()
}
