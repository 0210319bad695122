/*
 * Exception raised when a calendar link lookup returns nothing.
 */
package com.cyrivik.calendar.usecases

class CalendarLinkNotFound : RuntimeException("Link not found!")
