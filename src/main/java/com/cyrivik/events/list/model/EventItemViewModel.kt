package com.cyrivik.events.list.model

/**
 * Used where an error carries no code.
 */
const val UNKNOWN_ERROR_CODE = -1
