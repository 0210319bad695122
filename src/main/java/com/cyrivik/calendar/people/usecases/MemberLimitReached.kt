package com.cyrivik.calendar.people.usecases

/**
 * Unchecked exception whose message asks for exactly one member when choosing a new owner.
 */
class MemberLimitReached : RuntimeException("Please select a single member to set as owner!")
