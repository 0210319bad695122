/*
 * Keeps the local calendar and calendar-link tables in step with the calendar and RSVP APIs, and
 * exposes those tables to the UI as paging factories, LiveData and suspend reads. Remote fetches
 * run on IO threads or the disk executor and convert API models to database rows. Rows whose
 * lastActionType is "DELETE" are removed, and the rest are merged with the stored row before a
 * batch insert, so fields the server left null keep their local values. Link responses upsert the
 * links, start the event-list worker for those calendars, then pass each embedded calendar through
 * the same calendar merge. Because the UI observes DAO queries, it learns of these writes through
 * those queries and not from the fetch methods.
 */
package com.cyrivik.calendar

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.DataSource
import com.cyrivik.auth.SessionManager
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.link.model.api.CalendarLinkApiModel
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.model.CalendarSettings
import com.cyrivik.calendar.model.CalendarsMapper
import com.cyrivik.calendar.model.Filter
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.model.api.GetSharingUrlRequestBody
import com.cyrivik.calendar.model.api.LinkDataApiModel
import com.cyrivik.calendar.model.api.RatingRequest
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.BaseApp
import com.cyrivik.common.DbChangedListener
import com.cyrivik.common.data.resource.DatabaseResource
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.dependencies.calendarApi
import com.cyrivik.common.dependencies.gson
import com.cyrivik.common.dependencies.rsvpApi
import com.cyrivik.common.utils.createDefaultErrorHandle
import com.cyrivik.common.utils.enqueue
import com.cyrivik.events.EventsWorkerManager
import com.cyrivik.events.model.db.SearchCalendarItem
import com.cyrivik.events.rsvp.AddEventPutApiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.ref.WeakReference
import java.net.URLEncoder
import kotlin.ranges.IntRange

@SuppressLint("CheckResult")
class CalendarRepository(
    application: BaseApp,
    val calendarApiService: CalendarApiService = calendarApi,
    val dbChangedListener: DbChangedListener
) : ICalendarRepository {

    companion object {
        const val PAGE_SIZE = 30
    }

    /**
     * The pending delayed notification; each debounceDbChangedJob call cancels it and replaces it,
     * so only the last call in a burst reaches the listener.
     */
    private var dbChangedDebounceJob: Job? = null

    /**
     * Selects which list-position column insertCalendarResponse assigns to incoming calendars; the
     * other column keeps its stored value, or -1 for a new calendar.
     */
    enum class CalendarRequestType {
        MY_CALENDARS,
        ORGANISATION,
        DISCOVER,
    }

    /**
     * Not tied to any lifecycle, so coroutines launched here keep running after the caller that
     * started them is gone.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * Only a weak reference is held; once it is cleared, isConnectedToNetwork reports offline and
     * network refreshes are skipped.
     */
    internal val weakApp = WeakReference(application)
    internal val executors = application.executors
    internal val db = application.database
    private val sessionManager = SessionManager.getInstance(application)

    fun getPublicCalendarsDataSource(): DataSource.Factory<Int, Calendar> {

        val result = db.calendarDao().getPublicCalendars()
            .map {
                CalendarsMapper.dbToDomain(it)
            }

        return result
    }

    /**
     * Fetches one page from the given offset and stores it as DISCOVER, so calendars without a
     * discover position go after the current ones; returns the number of items this page held.
     */
    suspend fun getRemotePublicCalendars(skipNumber: Int, pageSize: Int): Int {
        return withContext(Dispatchers.IO) {
            val result = calendarApiService.getPublicCalendarsDeferred(skipNumber, pageSize)
                .await()
            handleCalendarApiResponse(result, CalendarRequestType.DISCOVER)
            result.size
        }
    }

    fun getOrganizationCalendarsDataSource(): DataSource.Factory<Int, Calendar> {
        return db.calendarDao().getOrganizationCalendars()
            .map(CalendarsMapper::dbToDomain)
    }

    /**
     * Uses the same endpoint as public calendars with an extra filter argument: the id is wrapped
     * in a one-element list, serialised to JSON and URL-encoded, e.g. abc becomes ["abc"] and then
     * %5B%22abc%22%5D.
     */
    suspend fun getRemoteOrganizationCalendars(organizationId: String, skipNumber: Int, pageSize: Int): Int {
        return withContext(Dispatchers.IO) {
            val list = calendarApiService.getPublicCalendarsDeferred(
                skipNumber,
                pageSize,
                URLEncoder.encode(gson.toJson(arrayListOf(organizationId)), "utf-8")
            ).await()
            handleCalendarApiResponse(list, CalendarRequestType.ORGANISATION)
            list.size
        }
    }

    fun getFollowedCalendarsDataSource(): DataSource.Factory<Int, Calendar> {
        // When no account user id is set, the empty string is passed as the user id.
        return db.calendarLinkDao().getAllFollowedCalendarsDataSource(sessionManager.accountUserId ?: "")
    }

    suspend fun fetchMyCalendars() {
        // When offline this does nothing at all, and the stored data is left as it was.
        if (isConnectedToNetwork()) {
            // With no stored last action date, the request asks for a full load; otherwise only
            // changes since that date are requested.
            val lastActionDate = db.calendarLinkDao()
                .loadLastActionDateSync(sessionManager.accountUserId)
            val calendarLinks = calendarApiService.getMyCalendars(
                sessionManager.accountUserId,
                lastActionDate == null,
                lastActionDate)
            handleCalendarLinksResponse(calendarLinks.await())
        }
    }

    /**
     * A cleared application reference counts as no connection.
     */
    private fun isConnectedToNetwork() = weakApp.get()?.isConnected() ?: false

    /**
     * Wraps the followed-calendars query in a Resource; any non-null list, including an empty one,
     * counts as success.
     */
    fun getMyDbCalendarsObservable(): LiveData<Resource<List<Calendar>>> {
        return object : DatabaseResource<List<Calendar>>(executors) {
            override fun loadFromDb(): LiveData<List<Calendar>> {
                return db.calendarLinkDao().getAllFollowedCalendarsLiveData(sessionManager.accountUserId ?: "")
                    .map { calendars -> calendars.map { CalendarsMapper.dbToDomain(it) } }
            }

            override fun isSuccessful(data: List<Calendar>?): Boolean {
                return data != null
            }
        }.asLiveData()
    }

    /**
     * Same Resource wrapping as getMyDbCalendarsObservable, over the linkable-calendars query.
     */
    fun getLinkableDbCalendars(): LiveData<Resource<List<Calendar>>> {
        return object : DatabaseResource<List<Calendar>>(executors) {
            override fun loadFromDb(): LiveData<List<Calendar>> {
                return db.calendarLinkDao().loadAllLinkableCalendars(sessionManager.accountUserId ?: "")
                    .map { calendars -> calendars.map { CalendarsMapper.dbToDomain(it) } }
            }

            override fun isSuccessful(data: List<Calendar>?): Boolean {
                return data != null
            }
        }.asLiveData()
    }

    /**
     * One-shot read on the disk executor: the returned LiveData gets a single posted value, null
     * when no link exists, and does not follow later table changes.
     */
    fun getDbCalendarLinkObservable(calendarId: String): LiveData<CalendarLink?> {
        val result: MutableLiveData<CalendarLink?> = MutableLiveData()
        executors.diskIO().execute {
            result.postValue(db.calendarLinkDao().getCalendarLink(calendarId))
        }
        return result
    }

    suspend fun getCalendarLinkLiveData(calendarId: String): LiveData<CalendarLink> {
        return withContext(Dispatchers.IO) {
            return@withContext db.calendarLinkDao().getCalendarLinkLive(calendarId)
        }
    }

    /**
     * Sends one request that adds the event to every target calendar; the local link tables are
     * not touched here.
     */
    override suspend fun addLink(eventId: String, sourceCalendarId: String, calendarId: Array<String>) {
        val addEventPutApiModel = AddEventPutApiModel(
            eventId,
                calendarId.toList(),
            sourceCalendarId
        )
        rsvpApi.addEvent(addEventPutApiModel)
    }

    /**
     * Callback variant for a single target calendar; failures go through createDefaultErrorHandle,
     * which then calls errCb.
     */
    fun addLink(eventId: String, sourceCalendarId: String, calendarId: String, successCb: (Response<ResponseBody>, ResponseBody?)->Unit, errCb: ()->Unit) {
        val addEventPutApiModel = AddEventPutApiModel(
            eventId,
            listOf(calendarId),
            sourceCalendarId
        )
        rsvpApi.addEventCall(addEventPutApiModel).enqueue(successCb, createDefaultErrorHandle { errCb() })
    }

    /**
     * The API call takes the calendar id first and the event id second, the reverse of this
     * method's parameters.
     */
    fun removeLink(eventId: String, calendarId: String, successCb: (Response<ResponseBody>, ResponseBody?)->Unit, errCb: ()->Unit) {
        rsvpApi.removeEvent(calendarId, eventId).enqueue(successCb, createDefaultErrorHandle { errCb() })
    }

    override suspend fun getLocalCalendar(calendarId: String): Calendar? {
        return withContext(Dispatchers.IO) {
            return@withContext db.calendarDao().getCalendar(calendarId)?.let {
                CalendarsMapper.dbToDomain(it)
            }
        }
    }

    /**
     * Emits loading, then success for every database emission, including null. When online, a
     * background refresh writes the calendar and its link, and the database source then emits the
     * new row. A failed refresh posts an error that keeps the last data, and the next database
     * emission replaces it with success.
     */
    fun getCalendarObservable(calendarId: String): LiveData<Resource<Calendar>> {
        val result = MediatorLiveData<Resource<Calendar>>()
        result.value = Resource.loading(null)
        val dbCalendarObserver = db.calendarDao().getCalendarObservable(calendarId)
        result.addSource(dbCalendarObserver) {
            result.value = Resource.success(it)
        }

        if (isConnectedToNetwork()) {
            ioScope.launch {
                try {
                    // A null body turns the response into an HttpException, so non-2xx replies end
                    // in the catch block like network errors.
                    val apiModel = calendarApiService.getCalendar(calendarId).let { it.body() ?: throw retrofit2.HttpException(it) }
                    handleCalendarApiResponse(listOf(apiModel))
                    handleCalendarLinkApiResponse(apiModel)
                } catch (e: Exception) {
                    result.postValue(Resource.error(e.message ?: "unknown error", result.value?.data))
                }
            }
        }
        return result
    }

    suspend fun getCalendar(calendarId:String): Calendar?{
        return withContext(Dispatchers.IO) {
            return@withContext db.calendarDao().getCalendar(calendarId)?.let {
                CalendarsMapper.dbToDomain(it)
            }
        }
    }

    /**
     * Stores the embedded current-user link only when it has permissions. It takes its calendar id
     * from the parent model and its user id from the link's userId, or from the session user when
     * that is null.
     */
    internal fun handleCalendarLinkApiResponse(apiModel: CalendarApiModel) {
        apiModel.currentUser?.let {
            if (apiModel.currentUser?.permissions != null) {
                it.calendarId = apiModel.calendarId
                it.transientUserId = it.userId ?: run {
                    sessionManager.accountUserId
                }
                db.calendarLinkDao().upsert(listOf(it.toDbModel()))
            }
        }
    }

    fun getDbCalendar(id: String): Calendar? {
        return db.calendarDao().getCalendar(id)?.let {
            CalendarsMapper.dbToDomain(it)
        }
    }

    fun getDbCalendarObservable(id: String): LiveData<Resource<Calendar>>{
        return object: DbCalendarResource(this@CalendarRepository, id, executors) {
        }.asLiveData()
    }

    /**
     * The trailing lambda passes the result through unchanged.
     */
    fun followCalendar(calendarId: String, userId: String? = null): LiveData<Resource<String>> {
        return object : FollowCalendarResource(
            this@CalendarRepository,
            calendarId,
            userId,
            executors,
            { it }) {
        }.asLiveData()
    }

    fun unfollowCalendar(calendarId: String, userId: String? = null): LiveData<Resource<String>> {
        return object  : UnfollowCalendarResource(
            this@CalendarRepository,
            calendarId,
            userId,
            executors, { it }) {
        }.asLiveData()
    }

    /**
     * Example: calls at 0 s, 0.4 s and 0.9 s cancel the first two jobs, so onRemindersSynced runs
     * once, at about 1.9 s.
     */
    internal fun debounceDbChangedJob() {
        dbChangedDebounceJob?.cancel()
        dbChangedDebounceJob =  ioScope.launch {
            delay(1000)
            dbChangedListener.onRemindersSynced()
        }
    }

    /**
     * The local rating is written only in the success callback, on the disk executor; the failure
     * handler is empty, so a failed request leaves the local value unchanged.
     */
    fun updateRatingById(calendarId: String, rating: Float) {
        calendarApiService.putRating(RatingRequest(calendarId, rating)).enqueue(
            { _, _ ->
                executors.diskIO().execute {
                    db.calendarDao().updateMyRating(calendarId, rating)
                }
            },
            { }
        )
    }

    /**
     * LOADING is reported synchronously before the request, then SUCCESS or ERROR from its
     * callbacks; local settings are not updated here.
     */
    fun putCalendarSettings(calendarId: String, settings: CalendarSettings, callback: (Status) -> Unit) {
        callback.invoke(Status.LOADING)
        val settingsCall = calendarApiService.putCalendarSettings(calendarId, settings)
        val successCallback: (Response<ResponseBody>, ResponseBody?) -> Unit = { _, _ -> callback(Status.SUCCESS) }
        val errorHandler = createDefaultErrorHandle { callback(Status.ERROR) }
        settingsCall.enqueue(successCallback, errorHandler)
    }


    /**
     * These are already database rows, so they skip the merge: they are either deleted or inserted
     * with insert-ignore, which leaves existing rows as they are.
     */
    fun handleEventOriginatingCalendars(calendars: List<Calendar>, delete: Boolean = false) {
        handleCalendarResponseIgnore(calendars, delete)
    }

    /**
     * The range applies to result positions after the query, e.g. 0..4 keeps the first five
     * matches; null returns all matches.
     */
    suspend fun searchCalendars(query: String, trimRange: IntRange? = null): List<SearchCalendarItem> {
        return withContext(Dispatchers.IO) {
            val items = db.calendarDao().searchCalendars(query)
            return@withContext trimRange?.let { range ->
                items.filterIndexed { index, _ -> index in range }
            } ?: items
        }
    }

    fun handleCalendarApiResponseOnDiskIo(calendars: List<CalendarApiModel>, calendarType: CalendarRequestType = CalendarRequestType.MY_CALENDARS) {
        executors.diskIO().execute {
            handleCalendarApiResponse(calendars, calendarType)
        }
    }

    /**
     * The DELETE match ignores case, so "delete" also removes the row. Created or updated rows are
     * inserted first and deleted rows removed afterwards. This runs DAO calls synchronously, and
     * callers here invoke it from the disk executor or an IO context.
     */
    internal fun handleCalendarApiResponse(calendars: List<CalendarApiModel>, calendarType: CalendarRequestType = CalendarRequestType.MY_CALENDARS) {
        val dbCalendars = calendars.map {
            it.toDbModel()
        }
        val (deletedCalendars, createdOrUpdatedCalendars) = dbCalendars.partition {
            it.lastActionType.equals("DELETE", true)
        }
        insertCalendarResponse(createdOrUpdatedCalendars, calendarType)
        deleteCalendars(deletedCalendars)
    }

    private fun deleteCalendars(calendars: List<Calendar>) {
        db.calendarDao().delete(calendars)
    }

    /**
     * Merges each incoming calendar with its stored row and then writes all of them in one insert
     * at the end. Because nothing is written inside the loop, the next-order values read in it
     * stay the same for the whole batch.
     */
    private fun insertCalendarResponse(calendars: List<Calendar>, calendarType: CalendarRequestType = CalendarRequestType.MY_CALENDARS) {
        val calendarsToInsert = mutableListOf<Calendar>()
        calendars.forEachIndexed { idx, calendar ->
            val currentDbCalendar = db.calendarDao().getCalendar(calendar.calendarId)
            when (calendarType) {
                CalendarRequestType.MY_CALENDARS -> {
                    // -1 is the value treated as having no position in a list; here existing
                    // positions are kept and new calendars get none.
                    calendar.discoverOrder = currentDbCalendar?.discoverOrder ?: -1
                    calendar.orgOrder = currentDbCalendar?.orgOrder ?: -1
                }
                CalendarRequestType.ORGANISATION -> {
                    val nextOrgOrder = db.calendarDao().getNextOrgOrder()
                    // A stored position other than -1 is kept. Otherwise the position is the index
                    // in the response plus the next free order, e.g. next order 10 gives items 0,
                    // 1, 2 positions 10, 11, 12.
                    calendar.orgOrder = currentDbCalendar?.orgOrder.takeIf { it != null && it != -1 }
                            ?: (idx + nextOrgOrder)
                    calendar.discoverOrder = currentDbCalendar?.discoverOrder ?: -1
                }
                CalendarRequestType.DISCOVER -> {
                    val nextDiscoverOrder = db.calendarDao().getNextDiscoverOrder()
                    calendar.discoverOrder = currentDbCalendar?.discoverOrder.takeIf { it != null && it != -1 }
                            ?: (idx + nextDiscoverOrder)
                    calendar.orgOrder = currentDbCalendar?.orgOrder ?: -1
                }
            }
            //Apply TPC rating.
            val localRatingCached = currentDbCalendar?.ranking?.myRating
            val newTpcRating = calendar.ranking?.myRating
            // A positive rating from the server wins. Otherwise the cached local rating is kept,
            // or 0 if there is none, e.g. server 0 and local 4 gives 4.
            calendar.ranking?.myRating = if (newTpcRating != null && newTpcRating > 0) {
                newTpcRating
            } else {
                localRatingCached ?: 0
            }

            // Each null field in the response falls back to the stored column, so partial
            // responses do not wipe paging tokens, visibility or the last initial date.
            calendar.pastPageToken = calendar.pastPageToken ?: run {
                db.calendarDao().getPastPageToken(calendar.calendarId)
            }
            calendar.futurePageToken = calendar.futurePageToken ?: run {
                db.calendarDao().getFuturePageToken(calendar.calendarId)
            }
            calendar.visibility = calendar.visibility ?: run {
                db.calendarDao().getVisibility(calendar.calendarId)
            }
            calendar.lastInitialDate = calendar.lastInitialDate ?: run {
                db.calendarDao().getLastInitialDate(calendar.calendarId)
            }
            // Creates a settings object when the response has none, then fills each null setting
            // from its stored column one by one.
            calendar.calendarSettings = (calendar.calendarSettings ?: CalendarSettings()).also {
                it.order = calendar.calendarSettings?.order ?: run {
                   db.calendarDao().getOrder(calendar.calendarId)
                }
                it.enableChatPushNotifications = calendar.calendarSettings?.enableChatPushNotifications ?: run {
                    db.calendarDao().getEnableChatPushNotifications(calendar.calendarId)
                }
                it.enableETA = calendar.calendarSettings?.enableETA?: run {
                    db.calendarDao().getEnableETA(calendar.calendarId)
                }
                it.enableNotices = calendar.calendarSettings?.enableNotices?: run {
                    db.calendarDao().getEnableNotices(calendar.calendarId)
                }
            }
            // These fields fall back to the whole stored row and stay null for a calendar not yet
            // stored.
            calendar.usersCount = calendar.usersCount ?: currentDbCalendar?.usersCount
            calendar.filters = calendar.filters ?: currentDbCalendar?.filters
            calendar.rsvpMaxDate = calendar.rsvpMaxDate ?: currentDbCalendar?.rsvpMaxDate
            calendarsToInsert += calendar
        }
        db.calendarDao().insert(calendarsToInsert)
    }


    @SuppressLint("CheckResult")
    private fun handleCalendarResponseIgnore(calendars: List<Calendar>, delete: Boolean = false) {
        executors.diskIO().execute {
            if (delete) {
                db.calendarDao().delete(calendars)
            } else {
                db.calendarDao().insertIgnore(*calendars.toTypedArray())
            }
        }
    }

    fun handleCalendarLinksResponseOnDiskIo(calendarLinks: List<CalendarLinkApiModel>) {
        executors.diskIO().execute {
            handleCalendarLinksResponse(calendarLinks)
        }
    }

    /**
     * Converts the links and upserts the created or updated ones. It starts the event-list worker
     * for their calendar ids, deletes the links marked DELETE, and finally merges the embedded
     * calendars as MY_CALENDARS, so their list positions stay unchanged.
     */
    fun handleCalendarLinksResponse(calendarLinks: List<CalendarLinkApiModel>) {
        val dbCalendarLinks = mutableListOf<CalendarLink>()
        calendarLinks.forEach {
            //Add transientId (userId) to calendar link model
            it.transientUserId = it.transientUserId ?: it.userId ?: sessionManager.accountUserId
            dbCalendarLinks.add(it.toDbModel())
        }
        val (deletedLinks, createdOrUpdatedLinks) = dbCalendarLinks.partition {
            it.lastActionType.equals("DELETE", true)
        }


        val dao = db.calendarLinkDao()
        dao.upsert(createdOrUpdatedLinks)
        EventsWorkerManager().triggerEventListApiWorker(createdOrUpdatedLinks.map { it.calendarId })
        db.calendarLinkDao().delete(deletedLinks)
        val calendars = mutableListOf<CalendarApiModel>()
        // Every embedded calendar, including those of deleted links, gets its link as currentUser.
        // Whether the calendar itself is removed depends on the calendar's own lastActionType.
        calendarLinks.forEach {
            it.calendar?.currentUser = it
            it.calendar?.let {
                calendars += it
            }
        }
        handleCalendarApiResponse(calendars)
    }

    suspend fun invalidateExploreCalendars() {
        withContext(Dispatchers.IO) {
            return@withContext db.calendarDao().invalidateDiscoverOrders()
        }
    }

    suspend  fun invalidateOrgCalendars() {
        withContext(Dispatchers.IO) {
            return@withContext db.calendarDao().invalidateOrgOrders()
        }
    }

    /**
     * The model returned by the server is stored through the same merge as fetched calendars.
     */
    suspend fun saveCalendar(apiModel: CalendarApiModel) {
        withContext(Dispatchers.IO) {
            val result = calendarApiService.saveCalendar(apiModel)
            handleCalendarApiResponse(listOf(result))
        }
    }

    suspend fun createCalendar(apiModel: CalendarApiModel) {
        withContext(Dispatchers.IO) {
            val result = calendarApiService.createCalendar(apiModel)
            handleCalendarApiResponse(listOf(result))
        }
    }

    /**
     * A non-successful response throws a RuntimeException carrying the error body text, and the
     * local row is removed only after a successful reply.
     */
    suspend fun deleteCalendar(calendarId: String) {
        withContext(Dispatchers.IO) {
            val result = calendarApiService.deleteCalendar(calendarId).await()
            if (result.isSuccessful.not()) {
                throw RuntimeException("Failed request! ${result.errorBody()?.string()}")
            }
            db.calendarDao().delete(calendarId)
        }
    }

    override suspend fun getCalendarLink(calendarId: String): CalendarLink? {
        return withContext(Dispatchers.IO) {
            return@withContext db.calendarLinkDao().getCalendarLink(calendarId)
        }
    }

    /**
     * Runs on the caller's dispatcher and returns a copy of the filters, or an empty list when the
     * calendar or its filters are missing.
     */
    override suspend fun getTags(calendarId: String): List<Filter> {
      return db.calendarDao()
          .getCalendar(calendarId)?.filters
          ?.toList()
          ?: emptyList()
    }

    /**
     * Sends a model holding only the id and filters, through calendarApi and not the injected
     * calendarApiService. Fields the server returns as null keep their stored values in the merge.
     */
    override suspend fun saveCalendarFilters(calendarId: String?, filters: List<Filter>) {
        val calendar = CalendarApiModel(
            calendarId = calendarId,
            filters = ArrayList(filters)
        )
        calendarApi.saveCalendar(calendar).also {
            handleCalendarApiResponse(listOf(it))
        }
    }

    override suspend fun getPersonalCalendarId(): String? {
        return db.calendarLinkDao().getPersonalCalendarId()
    }

    override suspend fun getCalendarsWithLinkedEvent(eventId: String): List<String> {
        return db.eventLinkDao().getCalendarsLinkedToEvent(eventId)
    }

    override suspend fun getAllCalendarLinks(): List<CalendarLink> {
        return db.calendarLinkDao().getAllCalendarLinks()
    }

    /**
     * Requires a session account with a user id; otherwise the !! throws NullPointerException.
     */
    override suspend fun getMyCalendarWithAddPermissions(): List<Calendar> {
       return withContext(Dispatchers.IO) {
           return@withContext db.calendarLinkDao()
               .getMyCalendarsWithAddPermissions(sessionManager.getSessionAccount()?.userId!!)
       }
    }

    override suspend fun getPublicCalendarsWithAddPermissions(): List<Calendar> {
        return withContext(Dispatchers.IO) {
            return@withContext db.calendarLinkDao()
                .getPublicCalendarsWithAddPermissions(sessionManager.getSessionAccount()?.userId!!)
        }
    }

    /**
     * Wraps the calendar id in a link-data request body and returns the url field of the reply,
     * which may be null.
     */
    override suspend fun getSharingUrl(calendarId: String): String? {
        return withContext(Dispatchers.IO) {
            val body = GetSharingUrlRequestBody(LinkDataApiModel(calendarId))
            val response = calendarApiService.getSharingUrl(body)
            response.url
        }
    }

}
