/*
 * Immutable value pairing a member's ids with permission and confirmation flags.
 */
package com.cyrivik.calendar.people.usecases.model

data class VolatileMember(
    val memberId: String,
    val userId: String,
    val hasFullPermission: Boolean,
    val isConfirmed: Boolean
)
