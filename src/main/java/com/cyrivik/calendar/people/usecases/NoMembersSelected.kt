package com.cyrivik.calendar.people.usecases

/**
 * Unchecked exception with a fixed message; ErrorStatus has a same-named entry.
 */
class NoMembersSelected : RuntimeException("Please select a member to perform this action!")
