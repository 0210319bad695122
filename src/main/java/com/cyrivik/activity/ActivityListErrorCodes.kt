package com.cyrivik.activity

/** Custom error codes */
enum class ActivityListErrorCodes {
    // There is no network
    NoNetwork,
    // Failed to mark all as read
    FailedToMarkAllAsRead
}
