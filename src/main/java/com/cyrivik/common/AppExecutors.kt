package com.cyrivik.common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Process-wide executors: a single disk thread so database writes never overlap, a small pool for
 * network calls, and the main thread for results that touch LiveData or views.
 */
class AppExecutors(
    private val diskIO: Executor = Executors.newSingleThreadExecutor(),
    private val networkIO: Executor = Executors.newFixedThreadPool(3),
    private val mainThread: Executor = MainThreadExecutor()
) {

    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO

    fun mainThread(): Executor = mainThread

    private class MainThreadExecutor : Executor {
        /**
         * Bound to the main looper, so commands run on the UI thread even when posted from
         * workers.
         */
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Posting never runs the command inline, even when called on the main thread.
            mainThreadHandler.post(command)
        }
    }
}
