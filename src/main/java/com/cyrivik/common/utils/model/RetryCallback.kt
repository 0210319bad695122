/*
 * Declares a single retry action that callers implement and call when needed.
 */
package com.cyrivik.common.utils.model

interface RetryCallback {
    fun retry()
}
