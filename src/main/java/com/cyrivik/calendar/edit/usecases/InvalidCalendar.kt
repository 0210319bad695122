/*
 * RuntimeException that DeleteCalendarUseCase throws when the calendar id is null.
 */
package com.cyrivik.calendar.edit.usecases

class InvalidCalendar : RuntimeException("Invalid calendar delete request")
