/*
 * Keeps the local event, event-link, reminder and originating-calendar tables in step with the
 * events API, and serves them back as LiveData streams or suspend results. Every API payload
 * passes through handleEventApiResponse, which splits the batch by lastActionType into upserts and
 * deletes. It then stores links, permission links, originating calendars and reminders, in that
 * order. Reminder rewrites schedule a one-second debounced call to the DbChangedListener, so a
 * burst of synced events produces one notification. Network reads happen only while the weakly
 * held application still exists and reports a connection; otherwise the code falls back to the
 * stored rows.
 */
package com.cyrivik.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.cyrivik.auth.SessionManager
import com.cyrivik.calendar.CalendarRepository
import com.cyrivik.calendar.model.CalendarsMapper
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.AppExecutors
import com.cyrivik.common.BaseApp
import com.cyrivik.common.DbChangedListener
import com.cyrivik.common.data.resource.DatabaseResource
import com.cyrivik.common.data.resource.NetworkBoundDatabaseResource
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.db.AppDatabase
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.eventsApi
import com.cyrivik.common.dependencies.gson
import com.cyrivik.common.utils.toDateTime
import com.cyrivik.common.utils.toISO8601UTC
import com.cyrivik.events.api.EventsApiService
import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.events.edit.data.model.SaveReminderRequestBody
import com.cyrivik.events.edit.data.model.UpdateCompleteStatusApiModel
import com.cyrivik.events.model.EventsMapper
import com.cyrivik.events.model.api.EventApiModel
import com.cyrivik.events.model.api.EventLinkApiModel
import com.cyrivik.events.model.api.EventsListApiModel
import com.cyrivik.events.model.api.ReminderApiModel
import com.cyrivik.events.model.db.DetailedEvent
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.model.db.EventLink
import com.cyrivik.events.model.db.Reminder
import com.cyrivik.events.model.db.SearchEventItem
import com.cyrivik.events.model.db.join.NotificationDetailedEvent
import com.cyrivik.events.ui.EventDay
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

const val DEFAULT_EVENT_COLOR = "#000000"
const val MANUAL_COLOR_TYPE = "manual"
const val DYNAMIC_EVENT_COLOR_TYPE = "dynamic"
/**
 * Same text as the error message that getNotificationDetailedEvent returns for HTTP failures and
 * missing events, so callers can compare a Resource error message against it.
 */
const val EVENT_NOT_FOUND_ERROR = "EventNotFound"
/**
 * Same text as the error message that getNotificationDetailedEvent returns when the event response
 * cannot be parsed.
 */
const val RESPONSE_JSON_SYNTAX_ERROR = "jsonSyntaxError"

class EventRepository(application: BaseApp, val apiService: EventsApiService = eventsApi)
: IEventRepository {

	companion object {
		const val PAGE_SIZE = 10
	}

	/**
	 * Held weakly so the repository does not keep the application alive; each use treats a cleared
	 * reference as offline or as an empty result.
	 */
	internal val weakApp: WeakReference<BaseApp> = WeakReference(application)
	private val executors: AppExecutors = application.executors
	internal val db: AppDatabase = application.database
	private val calendarRepo: CalendarRepository = calendarRepository

	/**
	 * Stays null until setDbChangedListener is called; until then the debounced reminder callbacks
	 * run but notify nobody.
	 */
	private var dbChangedListener: DbChangedListener? = null
	/**
	 * Only the most recent pending notification is kept; debounceDbChangedJob cancels it and
	 * replaces it.
	 */
	private var dbChangedDebounceJob: Job? = null
	private val ioScope = CoroutineScope(Dispatchers.IO)

	fun setDbChangedListener(listener: DbChangedListener) {
		this.dbChangedListener = listener
	}

	override fun getEventLink(userId: String, calendarId: String, eventId: String): EventLink? {
		return db.eventLinkDao().getEventLink(userId, calendarId, eventId)
	}

	override fun getDbEvent(eventId: String): Event? {
		val dbEvent = db.eventDao().getEvent(eventId)
		return if(dbEvent != null) {
			EventsMapper.dbToDomain(dbEvent)
		} else null
	}

	/**
	 * Although this is suspend, it does not switch dispatcher, so the DAO query runs on the
	 * caller's context.
	 */
	override suspend fun getLocalEvent(eventId: String): Event? {
		val dbEvent = db.eventDao().getEvent(eventId)
		return if(dbEvent != null) EventsMapper.dbToDomain(dbEvent) else null
	}

	/**
	 * Emits the stored detailed event and, when online, refreshes it from the API. Before storing,
	 * the action date is cleared on the event and on its link.
	 */
	fun getDetailedEventObservable(calendarId: String, eventId: String): LiveData<Resource<DetailedEvent>> {
		return object: NetworkBoundDatabaseResource<DetailedEvent, EventApiModel>(executors) {

			override fun saveCallResult(processedResponse: EventApiModel?) {
				if (processedResponse != null) {
					processedResponse.actionDate = null
					processedResponse.eventLink?.actionDate = null
					handleEventApiResponse(listOf(processedResponse))
				}
			}

			override fun createCall(): LiveData<Response<EventApiModel>> {
				return apiService.getEventObservable(calendarId, eventId)
			}

			/**
			 * The cached data is ignored; connectivity alone decides whether to fetch, and a
			 * released application counts as offline.
			 */
			override fun shouldFetch(data: DetailedEvent?): Boolean {
				return weakApp.get()?.isConnected() ?: false
			}

			/**
			 * A row whose event is missing is emitted as null rather than as a DetailedEvent.
			 */
			override fun loadFromDb(): LiveData<DetailedEvent> {
				val detailedEventLiveData = db.eventDao().getDetailedEventObservable(eventId)
				return Transformations.map(detailedEventLiveData) { detailedEvent ->
					detailedEvent?.event?.let {
						EventsMapper.dbToDomain(it)
						detailedEvent
					}
				}
			}
		}.asLiveData()
	}

	/**
	 * Syncs first and then reads the local row, so when offline the cached copy is returned. Parse
	 * errors, HTTP errors and a missing row become Resource.error with fixed messages; any other
	 * exception propagates to the caller.
	 */
	suspend fun getNotificationDetailedEvent(calendarId: String, eventId: String): Resource<NotificationDetailedEvent> = withContext(Dispatchers.IO) {
		try {
			syncEventFromApi(calendarId, eventId)
			getDbEventResource(eventId)
		} catch (ex: JsonSyntaxException) {
			handleSyncEventException(ex, "jsonSyntaxError")
		} catch (ex: retrofit2.HttpException) {
			handleSyncEventException(ex, "EventNotFound")
		} catch (ex: EventNotFoundException){
			handleSyncEventException(ex, "EventNotFound")
		}
	}

	suspend fun getOriginatingCalendarsForAllEventsInCalendar(calendarId: String, tag: String): List<Calendar> {
		return withContext(Dispatchers.IO) {
			db.eventDao().getOriginatingCalendarsForAllEventsInCalendar(calendarId, sqlizeFilterString(tag)).let {
				CalendarsMapper.dbToDomain(it)
			}
		}
	}

	/**
	 * Runs one query per id in sequence, so the result has the same length and order as eventIds.
	 */
	suspend fun getOriginatingCalendarForEvents(eventIds: List<String>, tag: String): List<Calendar> =
		eventIds.map {
			getOriginatingCalendarForEvent(it, tag)
		}

	suspend fun getOriginatingCalendarForEvent(eventId: String, tag: String): Calendar = withContext(Dispatchers.IO){
		db.eventDao().getOriginatingCalendarForEvent(eventId, sqlizeFilterString(tag)).let {
			CalendarsMapper.dbToDomain(it)
		}
	}

	/**
	 * With the default empty filter, sqlizeFilterString yields "%" and every event in the calendar
	 * matches; iso and count are passed to the DAO unchanged.
	 */
	fun getDbEventsList(calendarId: String, filter: String = "", iso: String, count: Int): LiveData<List<DetailedEvent>> {
		val eventsLiveData = db.eventDao().getDetailedEvents(
			calendarId = calendarId,
			tag =  sqlizeFilterString(filter),
			iso = iso,
			count = count
		)
		return Transformations.map(eventsLiveData) { events ->
			events.onEach { detailedEvent ->
				EventsMapper.dbToDomain(detailedEvent.event)
			}
		}
	}

	fun getAllDbEventsList(filter: String = "", iso: String, count: Int): LiveData<List<DetailedEvent>> {
		val eventsLiveData = db.eventDao().getAllDetailedEvents(sqlizeFilterString(filter), iso, count)
		return Transformations.map(eventsLiveData) { events ->
			events.onEach { detailedEvent ->
				EventsMapper.dbToDomain(detailedEvent.event)
			}
		}
	}

	/**
	 * An empty list counts as success, since isSuccessful only rejects a null emission.
	 */
	fun getCalendarIdsForEvent(eventId: String) : LiveData<Resource<List<String>>>{
		return object : DatabaseResource<List<String>>(executors) {
			override fun isSuccessful(data: List<String>?): Boolean {
				return data != null
			}
			override fun loadFromDb(): LiveData<List<String>> {
				return db.eventDao().getMyCalendarIdsForEventId(eventId)
			}
		}.asLiveData()
	}

	/**
	 * Entry point for the background worker. A null response stores nothing, but it still calls
	 * the DAOs and calendarRepo with empty lists.
	 */
	fun handleApiWorkerResponse(processedResponse: EventsListApiModel?) {
		handleEventListApiResponse(processedResponse)
	}

	/**
	 * Compares against the current time in UTC ISO-8601. The query runs synchronously on the
	 * calling thread.
	 */
	fun getNextNonPersonalReminders() : List<Reminder> {
		val nowIso = DateTime.now().toISO8601UTC()
		return db.eventDao().getNextNonPersonalReminders(nowIso)
	}

	/**
	 * Throws EventNotFoundException when no row exists; getNotificationDetailedEvent turns that
	 * into an error Resource.
	 */
	private suspend fun getDbEventResource(eventId: String): Resource<NotificationDetailedEvent> = withContext(Dispatchers.IO){
		db.eventDao().getNotificationDetailedEvent(eventId)?.let { dbEvent ->
			dbEvent.event?.let { EventsMapper.dbToDomain(it) }
			return@withContext Resource.success(dbEvent)
		} ?: throw EventNotFoundException()
	}

	/**
	 * Returns without any request when the application is gone or offline. A null body stores
	 * nothing; a body that cannot be parsed throws JsonSyntaxException to the caller.
	 */
	private suspend fun syncEventFromApi(calendarId: String, eventId: String) {
		weakApp.get()?.apply {
			if (!isConnected()) {
				return
			}
		} ?: return
		val response = apiService.getEvent(calendarId, eventId)?.let { body ->
			Gson().fromJson(body.charStream(), EventApiModel::class.java)
		}
		response?.actionDate = null
		response?.eventLink?.actionDate = null
		response?.let { handleEventApiResponse(listOf(it)) }
	}

	/**
	 * Logs at debug level only and returns an error carrying null data.
	 */
	private fun handleSyncEventException(ex: Throwable, errorMsg: String): Resource<NotificationDetailedEvent> {
		Timber.d(ex)
		return Resource.error(errorMsg, null)
	}

	// LIKE pattern matching the filter as a quoted value, or everything when the filter is empty
	private fun sqlizeFilterString(filter: String) =
		if (filter.isEmpty()) "%" else "%\"$filter\"%"

	/**
	 * The list-level originating calendars are stored here as well as the per-event ones that
	 * handleEventApiResponse stores.
	 */
	private fun handleEventListApiResponse(processedResponse: EventsListApiModel?) {
		handleEventApiResponse(processedResponse?.itemList ?: emptyList())
		calendarRepo.handleEventOriginatingCalendars(
			processedResponse?.originatingCalendars?.map { it.toDbModel() } ?: emptyList()
		)
	}

	/**
	 * The DELETE match ignores case. For example, three events where one has lastActionType
	 * "delete" send two rows to validateAndUpdate and one to delete. Every event, deleted or not,
	 * still goes through reminder handling at the end.
	 */
	fun handleEventApiResponse(eventApiList: List<EventApiModel>?) {
		val events = eventApiList ?: listOf()
		db.eventDao().validateAndUpdate(
			events.filterNot {
				it.lastActionType.equals("DELETE", ignoreCase = true)
			}.map {it.toDbModel()}
		)
		db.eventDao().delete(
			events.filter {
				it.lastActionType.equals("DELETE", ignoreCase = true)
			}.map {it.toDbModel()}
		)

		// Each event's own link and each user-permission link goes through the same insert/delete
		// split in handleEventLinkResponse.
		val eventLinks = events.mapNotNull { it.eventLink?.toDbModel(it.eventId) }
		handleEventLinkResponse(eventLinks)
		handleEventLinkResponse(
			events.mapNotNull { event -> event.usersWithPermissions?.mapNotNull { it?.toDbModel(event.eventId) } }.flatten()
		)

		calendarRepo.handleEventOriginatingCalendars(
			events.mapNotNull { event -> event.originatingCalendar?.toDbModel() }
		)

		handleEventListReminderResponse(events)
	}

	/**
	 * Subtracts the interval in seconds from the start. For example, an interval of 900 gives a
	 * fire time 15 minutes before the event starts. It returns an empty string when either input
	 * is null.
	 */
	private fun getFireDate(startDate : String?, fireInterval: Int?) : String {
		return if(startDate != null && fireInterval != null) {
			val fireDate = startDate.toDateTime().minusSeconds(fireInterval)
			fireDate.toISO8601UTC()
		}else{
			""
		}
	}

	private fun handleEventListReminderResponse(events: List<EventApiModel>) {
		events.forEach { event ->
			handleReminderResponse(event.toDbModel(), event.reminders)
		}
	}

	/**
	 * A non-null API list, even an empty one, replaces all stored reminders for the event and
	 * always schedules a notification. A null list keeps the stored reminders but recomputes their
	 * fire dates from the current start date, so a moved event shifts its reminders. In that case
	 * it notifies only when some reminders exist.
	 */
	private fun handleReminderResponse(event: Event, reminders: List<ReminderApiModel?>?) {
		Timber.d("REMINDR: Handling reminders for the following events: " + event.eventId + " <=> " + event.name)
		if (reminders != null){
			// Intervals of zero or below are dropped; for example, intervals 600, 0 and -5 keep
			// only the 600 reminder.
			val dbReminders = reminders.filterNotNull().filter { it.fireInterval > 0 }.map {
				val fireDate = getFireDate(event.startDate, it.fireInterval)
				it.toDbModel(fireDate)
			}
			Timber.d("REMINDR: Deleting reminders for the following events: " + event.eventId + " <=> " + event.name)
			// Deleting before inserting ensures that reminders the server no longer lists do not
			// stay behind.
			db.reminderDao().deleteEventReminders(event.eventId)
			if(dbReminders.isNotEmpty()) {
				Timber.d("REMINDR: inserting following reminders: $dbReminders")
				db.reminderDao().insert(dbReminders)
			}
			debounceDbChangedJob()
		}else{
			Timber.d("REMINDR: didn't receive reminders from API for event:" + event.eventId + " <==> " + event.name + ". \n going to DB for therapy.")
			val dbReminders = db.reminderDao().getEventReminders(event.eventId).map {
				val fireDate = getFireDate(event.startDate, it.fireInterval)
				it.fireDate = fireDate
				it
			}
			if(dbReminders.isNotEmpty()){
				Timber.d("REMINDR: [No API Reminders] Deleting reminders for the following events: " + event.eventId + " <=> " + event.name)
				db.reminderDao().deleteEventReminders(event.eventId)
				Timber.d("REMINDR: [No API Reminders] inserting following DB reminders: $dbReminders")
				db.reminderDao().insert(dbReminders)
				debounceDbChangedJob()
			}
		}
	}

	fun handleEventLinkApiResponse(response: List<EventLinkApiModel>?) {
		handleEventLinkResponse(response?.map { it.toDbModel() })
	}

	private fun handleEventLinkResponse(eventLinkResponse: List<EventLink>?) {
		db.eventLinkDao().insertLinks(
			eventLinkResponse?.filterNot {
				it.lastActionType.equals("DELETE", ignoreCase = true)
			} ?: listOf()
		)

		db.eventLinkDao().deleteLinks(
			eventLinkResponse?.filter {
				it.lastActionType.equals("DELETE", ignoreCase = true)
			} ?: listOf()
		)
	}

	/**
	 * The work runs on the disk executor, so this returns before the write. Each count falls back
	 * to the stored value when the payload lacks it; with neither present, null is written.
	 */
	fun handleRsvpsStatisticsApiResponse(payload: EventApiModel) {
		executors.diskIO().execute {
			val event = db.eventDao().getEvent(payload.eventId)
			db.eventDao().updateRsvpStatistics(
				payload.eventId,
				payload.rsvpStatistics?.going ?: event?.going,
				payload.rsvpStatistics?.declined ?: event?.declined,
				payload.rsvpStatistics?.pending ?: event?.pending
			)
		}
	}

	/**
	 * Offline, it matches event names locally with a LIKE pattern and looks up their calendars in
	 * the database. Online, it queries the API across the account's followed calendars. A released
	 * application yields an empty list, and API results are not written to the database.
	 */
	suspend fun searchEvents(query: String): List<SearchEventItem> = withContext(Dispatchers.IO) {
		weakApp.get()?.let { application ->

			if (!application.isConnected()) {
				val events = db.eventDao().selectEventsWithName("%$query%")
				val domainEvents = EventsMapper.dbToDomain(events)
				val calendars = CalendarsMapper.dbToDomain(
					db.calendarDao().selectAllWithIds(
						domainEvents.map { it.originatingCalendarId }
					)
				)
				return@withContext domainEvents.map {
					SearchEventItem(
						query, EventDay(it),
						calendars.firstOrNull { cal -> cal.calendarId == it.originatingCalendarId }
					)
				}
			}

			val userId = SessionManager.getInstance(application).accountUserId.orEmpty()
			val calendarIds = db.calendarLinkDao()
				.getAllFollowedCalendarsList(userId)
				.map { it.calendarId }
			// Returns before making any request when no calendars are followed.
			if (calendarIds.isEmpty()) return@withContext listOf()
			// The ids travel as a URL-encoded JSON array; for example, ids a and b become
			// %5B%22a%22%2C%22b%22%5D.
			URLEncoder.encode(gson.toJson(calendarIds), "utf-8").let { encodedCalendarIds ->
				// get api response
				val response = apiService.getEventsFromCalendarIds(
					calendarIds = encodedCalendarIds,
					maxResults = 100,
					q = query
				)
				// create model list
				val calendars = response.originatingCalendars.map { it.toDbModel() }
				val items = response.items.map {
					val dbEvent: Event = it.toDbModel()
					SearchEventItem(
						query, EventDay(dbEvent),
						calendars.firstOrNull { cal -> cal.calendarId == dbEvent.originatingCalendarId }
					)
				}
				return@withContext items
			}
		} ?: listOf()
	}

	/**
	 * Requires an eventId, otherwise it throws IllegalStateException. The body is stored only when
	 * present, and a response without a body returns null.
	 */
	override suspend fun saveEvent(requestBody: EventBodyApiModel): EventApiModel? = withContext(Dispatchers.IO) {
		requestBody.eventId?.let {eventId ->
			apiService.saveEvent(eventId, requestBody).apply {
				body()?.let {
					handleEventApiResponse(listOf(it))
				}
			}.body()
		} ?: throw IllegalStateException("eventId was null")
	}

	/**
	 * The created event is stored before it is returned; API exceptions propagate without local
	 * changes.
	 */
	override suspend fun createEvent(requestBody: EventBodyApiModel): EventApiModel = withContext(Dispatchers.IO) {
		apiService.createEvent(requestBody.calendarId, requestBody).also {
			handleEventApiResponse(listOf(it))
		}
	}

	/**
	 * HTTP errors are logged and swallowed, so callers cannot tell that the save failed. Local
	 * reminder rows are not touched here.
	 */
	override suspend fun saveReminder(requestBody: SaveReminderRequestBody) {
		try {
			apiService.saveReminder(requestBody)
		} catch (http: HttpException) {
			Timber.w("save-reminder request exception: ${http.code()} ${http.message()}")
		}
	}


	/**
	 * The link is looked up by event id alone. A missing link throws before any network call.
	 * Because the API delete runs first, a failing request leaves the local rows in place.
	 */
	override suspend fun deleteEvent(eventId: String) {

		val eventsDao = db.eventDao()
		val eventLinkDao = db.eventLinkDao()
		val link = eventLinkDao.getEventLink(eventId) ?: throw NullPointerException("No event with id $eventId")

		// deleteEvent in Api
		apiService.deleteEvent(link.calendarId, link.eventId)
		// delete from db
		eventsDao.deleteById(link.eventId)
		eventLinkDao.deleteLinks(listOf(link))
	}

	/**
	 * Builds a synthetic event with prefixed ids and stores it through the normal pipeline. Its
	 * reminders are null, so any reminders already stored for that id are kept.
	 */
	override suspend fun createTestEvent(name: String) {
		handleEventApiResponse(listOf(
			EventApiModel(
				eventId = "i-$name",
				originatingCalendarId = "o-$name",
				name = "name",
				eventLink = EventLinkApiModel("i-$name", "u-$name", "o-$name", true, "created", DateTime.now().toISO8601UTC()),
				rsvpStatistics = EventApiModel.RsvpStatistics(),
				parentId = null, attachments = null, usersWithPermissions = null, reminders = null, originatingCalendar = null, taskStatus = null
			)
		))
	}

	/**
	 * For example, three reminder rewrites within a second each cancel the pending job, so
	 * onRemindersSynced fires once, one second after the last rewrite.
	 */
	private fun debounceDbChangedJob(){
		dbChangedDebounceJob?.cancel()
		dbChangedDebounceJob = ioScope.launch {
			delay(1000)
			dbChangedListener?.onRemindersSynced()
		}
	}

	/**
	 * A non-successful response throws a Throwable built from the error body. The local event row
	 * is not updated here.
	 */
	override suspend fun updateCompletedStatus(eventId: String, completed: Boolean) {
		eventsApi.updateCompleteStatus(eventId, UpdateCompleteStatusApiModel(completed)).let { response ->
			if(!response.isSuccessful) {
				throw Throwable(response.errorBody().toString())
			}
		}
	}
}
