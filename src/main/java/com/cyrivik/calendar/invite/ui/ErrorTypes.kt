package com.cyrivik.calendar.invite.ui

/**
 * Failures the invite people screen reports to the user.
 */
enum class ErrorTypes {
    /**
     * Gets its own message on the invite screen, distinct from network errors.
     */
    InviteLimitReached,
    Network,
    Other
}
