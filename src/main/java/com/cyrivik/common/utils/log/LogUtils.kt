/*
 * Extensions on any object that pass messages to Timber at four log levels.
 */
package com.cyrivik.common.utils.log

import timber.log.Timber

fun Any.returnLogError(message: String, t: Throwable? = null) {
    // The message is passed as a format argument, so any percent signs in it are not read as
    // specifiers.
    Timber.e(t, "%s", message)
}

fun Any.returnLogWarn(message: String, t: Throwable? = null) {
    Timber.w(t, "%s", message)
}

fun Any.returnLogInfo(message: String) {
    Timber.i(message)
}

fun Any.returnLogDebug(message: String) {
    Timber.d(message)
}
