package com.cyrivik.calendar

/**
 * Wraps the callback errCb so it can be passed on as the error callback of addLink.
 */
internal class AddLinkErrorCallback(private val errCb: () -> Unit) : () -> Unit {
    /**
     * Calling this runs errCb directly, with no extra work before or after it.
     */
    override fun invoke() = errCb.invoke()
}
