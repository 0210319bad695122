/*
 * Error handler that takes no arguments and reports Status.ERROR to the given callback.
 */
package com.cyrivik.calendar

import com.cyrivik.common.data.resource.Status

class PutCalendarSettingsErrorHandler (private val callback: (Status) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(Status.ERROR)
    }
}
