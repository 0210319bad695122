/*
 * Response holder carrying one floating-point rating average.
 */
package com.cyrivik.calendar.model.api

data class RatingResponse(val ratingAverage : Float)
