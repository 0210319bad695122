package com.cyrivik.calendar

import androidx.lifecycle.MediatorLiveData

import com.cyrivik.common.data.resource.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

/**
 * Load a calendar asynchronously as a suspending function. Requires execution in a coroutine scope
 * or another suspending function. Returns nothing directly - use the result param for a sidechannel
 * of data.
 *
 * [result] - MediatorLiveData which errors of this fetch operation will be sent to. On an
 * unsuccessful response its message is passed to Resource.error; on an HttpException the
 * exception's message is passed to Resource.error, and the exception is logged with Timber.d.
 **/
internal suspend fun CalendarRepository.loadCalendar(
    calendarId: String,
    result: MediatorLiveData<Resource<*>>,
) {
    // Only HttpException is caught here; any other exception propagates to the caller.
    try {
        val response = calendarApiService.getCalendar(calendarId)
        if (response.isSuccessful) {
            val cal = response.body()
            // A successful response with an empty body updates nothing and posts nothing to
            // result.
            if (cal != null) {
                // Calendars are stored before their links, so the links are written after the
                // calendar they point to.
                handleCalendarApiResponse(listOf(cal))
                //insert remote calendarlinks
                handleCalendarLinkApiResponse(cal)
            }
        } else {
            // enforce call on main thread
            withContext(Dispatchers.Main) {
                // A null message is posted as an empty string, not as "unknown error" as in the
                // catch branch below.
                result.value = Resource.error(response.message() ?: "", null)
            }
        }
    } catch (e: HttpException) {
        // enforce call on main thread
        withContext(Dispatchers.Main) {
            //update externally returned livedata
            result.value = Resource.error(e.message ?: "unknown error", null)
            //log
            Timber.d("Received error from request: " + e.code() + "-" + e.message)
        }
    }
}
