/*
 * Keeps RSVP records in step between the server API and the local database. A download fetches
 * only RSVPs newer than the calendar's stored max date. It merges each one with stored calendar
 * ids, then replaces the event's rows and advances per-calendar max dates. Writes call the API
 * first and change the local status afterwards. The suspend variants turn HTTP errors into domain
 * exceptions, while the deprecated variant enqueues calls and reports through callbacks.
 */
package com.cyrivik.events.rsvp

import com.cyrivik.auth.SessionManager
import com.cyrivik.common.BaseApp
import com.cyrivik.common.dependencies.rsvpApi
import com.cyrivik.common.utils.enqueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

/**
 * User responses are stored in the _rsvp_ table.
 */
class RsvpRepository(application: BaseApp) : IRsvpRepository {

    /**
     * Held weakly, so a collected application reads as offline and downloads are skipped.
     */
    private val weakApp = WeakReference(application)
    private val executors = application.executors
    private val db = application.database
    private val sessionManager = SessionManager.getInstance(application)

    /**
     * Downloads the RSVPs of a calendar newer than its stored max date and stores them locally.
     * Does nothing while the app is offline.
     */
    suspend fun downloadCalendarRsvps(calendarId: String) {
        withContext(Dispatchers.IO) {
            if(weakApp.get()?.isConnected() != true) return@withContext
            val rsvpMaxDate = db.calendarDao().getRsvpMaxDate(calendarId)
            val response = rsvpApi.getCalendarRsvps(calendarId, rsvpMaxDate)

            // Storing is handed to the disk IO executor, so this may return before rows are
            // written.
            handleRsvpApiResponse(*response.toTypedArray())
        }
    }

    override suspend fun addPersonalEvent(eventId : String, currentCalendarId : String) {
        withContext(Dispatchers.IO) {
            try {
                val personalCalendarId = db.calendarLinkDao().getPersonalCalendarId()
                val response = rsvpApi.addEvent(
                    AddEventPutApiModel(
                        eventId = eventId,
                        calendarIds = listOf(personalCalendarId),
                        sourceCalendarId = currentCalendarId
                    )
                )
                // Turns a non-success response into an HttpException so it goes through the same
                // code mapping below.
                if (!response.isSuccessful) throw HttpException(response)
            }catch(e : HttpException){
                when(e.code()) {
                    // 400 and 403 both become IllegalApiRequestException and other codes become
                    // UnknownApiException, while non-HTTP exceptions pass through unchanged.
                    403, 400 -> throw IllegalApiRequestException()
                    else -> throw UnknownApiException()
                }
            }
        }
    }

    override suspend fun updateRsvp(rsvpId : String, status: String) {
        withContext(Dispatchers.IO){
            // Rejected before any network or database work.
            if (rsvpId.isBlank()) throw BlankRsvpIdException()
            try {
                // A missing account user id is sent as an empty string.
                val accountUserId = sessionManager.accountUserId ?: ""
                rsvpApi.updateRsvp(rsvpId = rsvpId, rsvp = RsvpPutApiModel(status, accountUserId))
                // Runs only after the API call returns without throwing, so on an HttpException
                // the local status stays unchanged.
                db.rsvpDao().updateStatus(rsvpId, status)
            }catch(e : HttpException){
                when(e.code()){
                    403 -> throw LockedRsvpException()
                    else -> throw UnknownApiException()
                }
            }
        }
    }


    @Deprecated("Please use updateUserRsvp() or addPersonalEvent()")
    fun putUserResponse(
        eventId : String?,
        rsvpId : String?,
        currentCalendarId : String?,
        status: String,
        success: (() -> Unit)? = null,
        error: ((Pair<Response<ResponseBody>?, Throwable>) -> Unit)? = null) {
            // With an RSVP id the status is put directly; otherwise the event is added to the
            // personal calendar.
            if(!rsvpId.isNullOrBlank()) {
                val request = rsvpApi.putRsvp(
                    rsvpId = rsvpId,
                    rsvp = RsvpPutApiModel(status, sessionManager.accountUserId ?: "")
                )

                enqueueUserResponseApiCall(request, rsvpId, status, success, error)
            }else{
                // The personal calendar id comes from the database, so the lookup and enqueue run
                // on the disk IO executor.
                executors.diskIO().execute {
                    val personalCalendarId = db
                        .calendarLinkDao()
                        .getPersonalCalendarId()
                    val request = rsvpApi.addEventCall(
                        addEventPutApiModel = AddEventPutApiModel(
                            eventId = eventId,
                            calendarIds = listOf(personalCalendarId),
                            sourceCalendarId = currentCalendarId
                        )
                    )

                    // The RSVP id is null or blank on this path, so a null id leaves the local
                    // status unchanged.
                    enqueueUserResponseApiCall(request, rsvpId, status, success, error)
                }
            }
    }

    private fun handleRsvpApiResponse(vararg response: RsvpApiModel?) {
        executors.diskIO().execute {
            val maxDateMap = mutableMapOf<String, String>()
            val rsvpToInsert = mutableListOf<Rsvp>()

            // Null API models and models whose toDbModel() returns null are skipped.
            response.forEach {
                val rsvp = it?.toDbModel()
                if (it != null && rsvp != null) {
                    // Reads the stored row before the transaction deletes it, so its calendar ids
                    // survive the replacement.
                    setupCalendarIdSet(rsvp)
                    setupMaxDateMap(it, maxDateMap, rsvp)
                }
                rsvp?.let { rsvpToInsert.add(it) }
            }

            db.runInTransaction {
                rsvpToInsert.forEach {
                    // All deletes run before the insert, so several incoming RSVPs for one event
                    // are all kept.
                    db.rsvpDao().deleteForEvent(it.eventId)
                }
                db.rsvpDao().insertRsvp(rsvpToInsert)
                // Max dates commit in the same transaction as the rows, so a failed write never
                // advances them.
                maxDateMap.forEach {
                    db.calendarDao().updateRsvpMaxDate(it.key, it.value)
                }
            }
        }
    }

    private fun setupCalendarIdSet(rsvpToInsert: Rsvp) {
        // Check for existing entry to preserve existing calendar ids
        val existingRsvp = db.rsvpDao().getRsvp(rsvpToInsert.rsvpId)
        existingRsvp?.let {
            rsvpToInsert.calendarIds.addAll(existingRsvp.calendarIds)
        }
    }

    private fun setupMaxDateMap(
        it: RsvpApiModel,
        maxDateMap: MutableMap<String, String>,
        rsvpToInsert: Rsvp
    ) {
        val calendarId = it.calendarId
        val prevMaxDate = maxDateMap.get(calendarId)
        // Dates compare lexicographically and a missing entry counts as an empty string. For
        // example, a previous "0105" against an incoming "0110" compares below zero, so "0110" is
        // stored.
        if (calendarId != null && ((prevMaxDate ?: "").compareTo(rsvpToInsert.actionDate)) < 0) {
            maxDateMap.put(calendarId, rsvpToInsert.actionDate)
        }
    }

    private fun enqueueUserResponseApiCall(
        apiCall: Call<ResponseBody>,
        rsvpId: String?,
        status: String,
        success: (() -> Unit)?,
        errorBody: ((Pair<Response<ResponseBody>?, Throwable>) -> Unit)?
    ) {
        apiCall
            .enqueue(
                { _, _ ->
                    success?.invoke()
                    // The local status is written only when an RSVP id is present, and only after
                    // success has been invoked.
                    rsvpId?.let {
                        executors.diskIO().execute {
                            db.rsvpDao().updateStatus(it, status)
                        }
                    }
                }, { errorBody?.invoke(it) }
            )
    }
}
