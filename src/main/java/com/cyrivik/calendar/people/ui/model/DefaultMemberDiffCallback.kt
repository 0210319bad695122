package com.cyrivik.calendar.people.ui.model

/**
 * Shared stateless instance of MemberDiffCallback with its default id and equality checks.
 */
object  DefaultMemberDiffCallback: MemberDiffCallback()
