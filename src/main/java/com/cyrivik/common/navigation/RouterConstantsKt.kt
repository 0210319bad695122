@file:JvmName("RouterConstantsKt")

package com.cyrivik.common.navigation

/**
 * This can be used to determine if the user has been navigated from the splash screen route or not.
 */
const val BUNDLE_KEY_NAVIGATED_FROM_SPLASH = "NAVIGATED_FROM_SPLASH"
const val BUNDLE_KEY_ROUTE_TARGET = "route_target"
const val BUNDLE_KEY_CONTINUE_FROM_AUTH = "continuedFromAuth"
const val BUNDLE_KEY_AUTH_FLOW_TYPE = "auth_flow_type"

/**
 * The leading underscore sets these internal auth flags apart from the other keys.
 */
const val BUNDLE_KEY_AUTH_ENFORCED = "_AUTH_ENFORCED"
const val BUNDLE_KEY_AUTH_REPLACE_STACK = "_AUTH_REPLACE_STACK"
