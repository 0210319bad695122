/*
 * Request body pairing a calendar string with a floating-point score.
 */
package com.cyrivik.calendar.model.api

data class RatingRequest(val calendar: String, val score: Float)
