/*
 * A single shared CalendarDiffCallback that uses the default behaviour unchanged.
 */
package com.cyrivik.calendar

object DefaultCalendarDiffCallback : CalendarDiffCallback()
