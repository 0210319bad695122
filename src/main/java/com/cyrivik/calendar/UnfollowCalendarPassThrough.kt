/*
 * Identity function that returns its nullable string argument unchanged.
 */
package com.cyrivik.calendar

object UnfollowCalendarPassThrough : (String?) -> String? {
    override fun invoke(p1: String?): String? = p1
}
