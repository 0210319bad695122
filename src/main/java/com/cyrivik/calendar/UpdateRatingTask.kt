/*
 * Runnable that saves a rating locally. It first writes the user's own rating, then the overall
 * rating taken from the response body's ratingAverage. A null body stores 0 as the overall rating.
 */
package com.cyrivik.calendar

import com.cyrivik.calendar.model.api.RatingResponse
import retrofit2.Response

class UpdateRatingTask(private val repository: CalendarRepository,
                       private val calendarId: String,
                       private val rating: Float,
                       private val httpResponse: Response<RatingResponse>
                       ) : Runnable {
    override fun run() {
        repository.db.calendarDao().updateMyRating(calendarId, rating)
        repository.db.calendarDao().updateOverallRating(calendarId, httpResponse.body()?.ratingAverage ?: 0f)
    }
}
