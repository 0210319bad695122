/*
 * createCall sends a follow request for one calendar, and saveCallResult then stores a matching
 * calendar link row locally for the given user. The processed response string is not used when
 * saving.
 */
package com.cyrivik.calendar

import androidx.lifecycle.LiveData

import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.model.api.FollowCalendar
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.AppExecutors
import com.cyrivik.common.data.resource.NetworkBoundResource
import com.cyrivik.user.model.api.Permissions

import retrofit2.Response

open class FollowCalendarResource(private val repository: CalendarRepository,
                             private val calendarId: String,
                             private val userId: String?,
                             executors: AppExecutors,
                             processResponse: (String?) -> String?)
    : NetworkBoundResource<String, String>(executors, processResponse) {

    override fun createCall(): LiveData<Response<String>> =
        repository.calendarApiService.postFollowCalendar(FollowCalendar(calendarId))

    override fun saveCallResult(processedResponse: String?) {
        // Without a user id no link row is written, so the local database stays unchanged.
        if (userId != null) {
            // The calendar may not be cached locally; then permissions stay null and the link is
            // still inserted without them.
            val cal: Calendar? = repository.db.calendarDao().getCalendar(calendarId)
            val permissions: Permissions? = cal?.defaultPermissions
            // A one-element list with both boolean flags false and the "create" value.
            repository.db.calendarLinkDao().insert(
                listOf(
                    CalendarLink(
                        calendarId,
                        userId,
                        false,
                        false,
                        "create",
                        null,
                        permissions
                    )
                )
            )
        }
    }

}
