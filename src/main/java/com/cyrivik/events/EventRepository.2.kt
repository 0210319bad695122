package com.cyrivik.events

/**
 * Fallback hex color, black, used when an event has no color of its own.
 */
const val DEFAULT_EVENT_COLOR = "#000000"
const val MANUAL_COLOR_TYPE = "manual"
const val DYNAMIC_EVENT_COLOR_TYPE = "dynamic"
const val EVENT_NOT_FOUND_ERROR = "EventNotFound"
const val RESPONSE_JSON_SYNTAX_ERROR = "jsonSyntaxError"
