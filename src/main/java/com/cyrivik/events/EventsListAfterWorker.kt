/*
 * Pages forward through a calendar's events from its last initial date by supplying the hooks of
 * PagedListWorker: fetching a page, storing it, and reading or writing the calendar's future page
 * token. Each page request is capped at 150 results. Unless the sync is forced, it is also limited
 * to events changed since the newest stored action date. The delta call asks for changes including
 * deleted events, with no result cap.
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

class EventsListAfterWorker(context: Context, params: WorkerParameters) : PagedListWorker<String, EventsListApiModel, Event>(
    context,
    params
) {

    override fun insertInDb(model: EventsListApiModel?, db: AppDatabase, calendarId: String, date: String) {
        // The transaction makes the date update and the event write succeed or fail together.
        db.runInTransaction {
            db.calendarDao().updateLastInitialDate(calendarId, date)
            eventRepository.handleApiWorkerResponse(model)
        }
    }

    /**
     * It uses the future token, which is kept apart from the past token used by
     * EventsListBeforeWorker, so the two directions page independently.
     */
    override fun updateToken(token: String?, db: AppDatabase, calendarId: String, date: String) =
        db.calendarDao().updateFuturePageToken(calendarId, token)

    override fun getToken(db: AppDatabase, calendarId: String) =
        db.calendarDao().getFuturePageToken(calendarId)

    override fun apiCallAsync(
        token: String?,
        db: AppDatabase,
        calendarId: String,
        date: String,
        forced: Boolean
    ): Deferred<Response<EventsListApiModel>> {
        // Forcing drops the change filter and refetches everything in range.
        val actionDate = if (forced) null else db.eventDao().getMaxActionDate(calendarId)
        // It falls back to the passed date when the calendar has no stored initial date yet.
        val lastInitialDate = db.calendarDao().getLastInitialDate(calendarId) ?: date
        return eventsApi.getEvents(
            calendarId = calendarId,
            previousUpdateMin = actionDate,
            timeMin = lastInitialDate,
            maxResults = 150,
            pageToken = token
        )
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
        timeMin = db.calendarDao().getLastInitialDate(calendarId),
        maxResults = null
    )
}
