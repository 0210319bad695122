package com.cyrivik.events.tickets.data

import com.cyrivik.auth.SessionManager
import com.cyrivik.common.BaseApp
import com.cyrivik.common.db.AppDatabase
import com.cyrivik.common.dependencies.ticketsApi
import com.cyrivik.events.tickets.data.entity.TicketStatus
import com.cyrivik.events.tickets.data.model.TicketStatusApiModel
import com.cyrivik.events.tickets.data.model.TicketsPermissionsApiModel

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class TicketsRepository(application: BaseApp) {
    private val weakApp = WeakReference<BaseApp?>(application)
    private val db: AppDatabase = application.database
    private val sessionManager = SessionManager.getInstance(application)

    private fun isConnectedToNetwork(): Boolean {
        val app = weakApp.get()
        return app?.isConnected() ?: false
    }

    suspend fun downloadTicketStatus(calendarId: String) {
        withContext(Dispatchers.IO) {
            // With no app reference or no connection the download is skipped silently and the
            // cached rows stay as they are.
            if (!isConnectedToNetwork()) return@withContext
            try {
                // Signed-out users are queried under the guest identifier instead of a null path
                // segment.
                val userId = sessionManager.accountUserId?:GUEST_IDENTIFIER

                val response = ticketsApi.getTicketStatuses(calendarId,userId)
                if (response.isSuccessful) {
                    // A successful response with no body leaves the table untouched; an empty item
                    // list clears the calendar's rows.
                    response.body()?.let {
                        handleTicketStatusApiResponse(it.itemList,null,calendarId)
                    }
                } else {
                    Timber.d("getTicketStatus api returned errorCode: ${response.code()}")
                }
            } catch (e: Exception) {
                Timber.e("api.getTicketStatus api exception:")
                e.printStackTrace()
            }
        }
    }

    suspend fun manageTickets(eventId:String): TicketsPermissionsApiModel {
        // Errors from this call are not caught here and reach the caller.
        val result = ticketsApi.manageEventTickets(eventId)
        // we got event status, update database...
        result.status?.let {
            val list = listOf(it)
            handleTicketStatusApiResponse(list,eventId,null)
        }
        return result
    }

    private fun handleTicketStatusApiResponse(ticketStatusApiList: List<TicketStatusApiModel>?,eventId:String?,calendarId:String?) {
        // map the api models to database entities
        val itemList = ticketStatusApiList?.map { getItemForDb(it,eventId,calendarId) }?: listOf()
        db.runInTransaction {
            // Only the rows this answer replaces go: a calendar download clears the rows linked to
            // the calendar, and each item takes its event's row id, so REPLACE overwrites that row.
            // Other statuses stay.
            calendarId?.let { db.ticketDao().delete(db.ticketDao().getTicketStatuses("%\"$it\"%")) }
            db.ticketDao().insertStatuses(itemList)
        }
    }

    private fun getItemForDb(ticketStatus: TicketStatusApiModel,eventId:String?,calendarIdRequested:String?):TicketStatus{
        // The event's existing row, if any, so the calendars it was linked to are kept and the row
        // itself is replaced.
        val currentItem = (eventId ?: ticketStatus.event)?.let {db.ticketDao().getTicketStatus(it) }
        // if we have a database entry we need to use its linked calendars
        val linkedCalendars:ArrayList<String> = currentItem?.linkedCalendars?: ArrayList()
        val newItem = ticketStatus.toDbModel()

        // append calendar from statusModel
        newItem.calendarId?.let { linkedCalendars.add(it) }
        // append calendar record passed
        if(calendarIdRequested!= null && newItem.calendarId != calendarIdRequested)
            linkedCalendars.add(calendarIdRequested)


        // make sure we only keep calendarids once
        val uniqueElements = HashSet<String>()
        // HashSet.add returns false for a value already seen, so this keeps the first occurrence
        // of each id in its original order.
        val uniqueList = linkedCalendars.filter { uniqueElements.add(it) }

        newItem.linkedCalendars = ArrayList(uniqueList)
        newItem.id = currentItem?.id ?: 0
        return newItem
    }


    companion object {
        private const val GUEST_IDENTIFIER = "guest"
        private var sInstance: TicketsRepository? = null
        /**
         * Double-checked creation; the first application passed wins and later arguments are
         * ignored.
         */
        fun getInstance(application: BaseApp): TicketsRepository {
            if (sInstance == null) {
                synchronized(TicketsRepository::class.java) {
                    if (sInstance == null) {
                        sInstance = TicketsRepository(application)
                    }
                }
            }
            return sInstance!!
        }
    }

}
