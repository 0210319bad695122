/*
 * Returns the follow response string unchanged, null included, as a response processor.
 */
package com.cyrivik.calendar

internal object FollowCalendarIdentity : (String?) -> String? {
    override fun invoke(value: String?): String? {
        return value
    }
}
