package com.cyrivik.calendar.people.usecases

/**
 * Thrown by GetMemberUseCase when the repository returns no member for the ids.
 */
class MemberNotFound : RuntimeException("Member not found!")
