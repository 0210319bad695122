/*
 * Response callback that ignores the parsed result and passes the raw HTTP response to an
 * UpdateRatingTask. The task runs on the disk IO executor, so the database writes happen there and
 * not inside the callback.
 */
package com.cyrivik.calendar

import com.cyrivik.calendar.model.api.RatingResponse
import retrofit2.Response

class UpdateRatingCallback(private val repository: CalendarRepository,
                           private val calendarId: String,
                           private val rating: Float
                           ) : (Response<RatingResponse>, RatingResponse?) -> Unit {

    override fun invoke(httpResponse: Response<RatingResponse>, result: RatingResponse?) {
      repository.executors.diskIO().execute(
          UpdateRatingTask(repository, calendarId, rating, httpResponse)
      )
    }
}
