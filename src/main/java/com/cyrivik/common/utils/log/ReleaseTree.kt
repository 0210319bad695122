package com.cyrivik.common.utils.log

import android.util.Log
import timber.log.Timber

/**
 * The Timber tree of release builds: only warnings and errors reach the system log; verbose, debug
 * and info calls are dropped.
 */
class ReleaseTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A null tag falls back to DEFAULT_TAG. Timber has already appended the throwable's stack
        // trace to message, so only message is printed.
        Log.println(priority, tag ?: DEFAULT_TAG, message)
    }

    private companion object {
        const val DEFAULT_TAG = "Cyrivik"
    }
}
