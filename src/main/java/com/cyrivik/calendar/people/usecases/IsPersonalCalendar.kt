package com.cyrivik.calendar.people.usecases

/**
 * Unchecked exception with a fixed message; ErrorStatus has a same-named entry.
 */
class IsPersonalCalendar : RuntimeException("You can't change the owner of your personal calendar")
