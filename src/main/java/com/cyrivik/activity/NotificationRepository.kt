package com.cyrivik.activity

/**
 * The first load is PAGE_SIZE_INITIAL (60), which is two pages of 30.
 */
const val PAGE_SIZE: Int = 30 // Per paged list default size
/** Size of the first loaded page */
const val PAGE_SIZE_INITIAL: Int = 60

const val HAS_UNREAD_NOTIFICATIONS_KEY = "hasUnreadNotifications"

/**
 * These are numeric error codes, separate from ActivityListErrorCodes.
 */
const val ERROR_SERVER = 1
const val ERROR_INTERNAL = 2

// 3 different statuses for a notification
const val STATUS_ACCEPTED = "accepted"
const val STATUS_PENDING = "pending"
/**
 * The declined status is stored as "rejected", so comparisons must use this constant, not the word
 * "declined".
 */
const val STATUS_DECLINED = "rejected"
