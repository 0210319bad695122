/*
 * Receives the failed response together with its throwable and leaves the locally stored ratings
 * unchanged.
 */
package com.cyrivik.calendar

import com.cyrivik.calendar.model.api.RatingResponse
import retrofit2.Response

object UpdateRatingErrorHandler : (Pair<Response<RatingResponse>, Throwable>) -> Unit {
    override fun invoke(p1: Pair<Response<RatingResponse>, Throwable>) {
        // Rating errors are ignored
    }
}
