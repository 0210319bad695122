/*
 * Pages backward through a calendar's events up to its last initial date, mirroring
 * EventsListAfterWorker but using timeMax and the past page token. Pages are capped at 150
 * results. Unless the sync is forced, they are filtered to events changed since the newest stored
 * action date. Each stored page also records date as the calendar's last initial date.
 */
package com.cyrivik.events

import android.content.Context

import androidx.work.WorkerParameters

import com.cyrivik.common.db.AppDatabase
import com.cyrivik.common.dependencies.eventRepository
import com.cyrivik.common.dependencies.eventsApi
import com.cyrivik.common.worker.PagedListWorker
import com.cyrivik.events.model.api.EventsListApiModel
import com.cyrivik.events.model.db.Event

import kotlinx.coroutines.Deferred

import retrofit2.Response

class EventsListBeforeWorker(context: Context, params: WorkerParameters) : PagedListWorker<String, EventsListApiModel, Event>(
    context,
    params
) {

    override fun insertInDb(model: EventsListApiModel?, db: AppDatabase, calendarId: String, date: String) {
        // The transaction keeps the date update and event write atomic.
        db.runInTransaction {
            db.calendarDao().updateLastInitialDate(calendarId, date)
            eventRepository.handleApiWorkerResponse(model)
        }
    }

    /**
     * The past token is separate from the future token, so backward paging never disturbs forward
     * paging.
     */
    override fun updateToken(token: String?, db: AppDatabase, calendarId: String, date: String) =
        db.calendarDao().updatePastPageToken(calendarId, token)

    override fun getToken(db: AppDatabase, calendarId: String) =
        db.calendarDao().getPastPageToken(calendarId)

    override fun apiCallAsync(token: String?, db: AppDatabase, calendarId: String, date: String,
                              forced: Boolean): Deferred<Response<EventsListApiModel>> {
        // A forced run passes null, so earlier changes are not filtered out.
        val actionDate = if (forced) null else db.eventDao().getMaxActionDate(calendarId)
        // The passed date is used when no initial date has been stored.
        val lastInitialDate = db.calendarDao().getLastInitialDate(calendarId) ?: date
        return eventsApi.getEvents(calendarId = calendarId,
            previousUpdateMin = actionDate,
            timeMax = lastInitialDate,
            maxResults = 150,
            pageToken = token)
    }

    override fun deltaUpdatesCallAsync(
        calendarId: String,
        date: String,
        db: AppDatabase,
        forced: Boolean
    ) = eventsApi.getEvents(
        calendarId = calendarId,
        showDeleted = true,
        updateMin = if (forced) null else db.eventDao().getMaxActionDate(calendarId),
        timeMax = db.calendarDao().getLastInitialDate(calendarId),
        maxResults = null
    )
}
