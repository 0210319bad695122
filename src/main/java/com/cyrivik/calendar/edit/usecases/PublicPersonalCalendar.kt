/*
 * RuntimeException that SaveCalendarUseCase throws when a personal calendar is set to public.
 */
package com.cyrivik.calendar.edit.usecases

class PublicPersonalCalendar : RuntimeException("Personal calendars cannot be public!")
