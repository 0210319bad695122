package com.cyrivik.common

import timber.log.Timber

/**
 * Logs every uncaught exception through Timber, then hands it to the handler that was the default
 * before this one was installed, so the process still ends as it would have.
 */
class AppUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {

    /**
     * Captured at construction, so create this before installing it as the default, or it would
     * call itself.
     */
    private val previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "Uncaught exception in thread %s", thread.name)
        previousHandler?.uncaughtException(thread, throwable)
    }
}
