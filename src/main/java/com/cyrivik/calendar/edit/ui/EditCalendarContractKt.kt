/*
 * Declares one module-internal Long constant used as an animation duration.
 */
package com.cyrivik.calendar.edit.ui

internal const val DURATION_ANIMATION_DURATION = 3160L
