/*
 * Error handler that takes no arguments and just forwards to the given callback.
 */
package com.cyrivik.calendar

class RemoveLinkErrorHandler (private val errCb: () -> Unit) : () -> Unit {
    override fun invoke() {
        errCb.invoke()
    }
}
