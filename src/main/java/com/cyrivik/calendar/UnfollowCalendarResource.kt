/*
 * Network-bound resource that unfollows a calendar. createCall sends the delete request for the
 * calendar. saveCallResult then cleans up the matching local data and signals that the database
 * changed.
 */
package com.cyrivik.calendar

import androidx.lifecycle.LiveData
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.common.AppExecutors
import com.cyrivik.common.data.resource.NetworkBoundResource
import retrofit2.Response

open class UnfollowCalendarResource(
    private val repository: CalendarRepository,
    private val calendarId: String,
    private val userId: String?,
    executors: AppExecutors,
    dbResultProcessor: (String?) -> String?
) : NetworkBoundResource<String, String>(executors, dbResultProcessor) {

    override fun saveCallResult(processedResponse: String?) {
        // A null userId skips all local cleanup, including the change signal.
        userId?.let {
            // The calendar row is removed only through deleteIfUnused. The link, the reminders and
            // the debounced change notice follow it.
            repository.db.calendarDao().deleteIfUnused(calendarId)
            repository.db.calendarLinkDao().delete(CalendarLink(calendarId, it))
            repository.db.reminderDao().deleteRemindersForCalendar(calendarId)
            repository.debounceDbChangedJob()
        }
    }

    override fun createCall(): LiveData<Response<String>> = repository.calendarApiService.deleteCalendarLiveData(calendarId)
}
