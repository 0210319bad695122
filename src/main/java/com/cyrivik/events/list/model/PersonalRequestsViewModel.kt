/*
 * Backs a calendar's event list screen. triggerLoadScheduledEvents stores the filter, pushes the
 * calendar id into calendarIdTrigger (which drives the calendar and calendar-link observables),
 * starts the first page load through DbEventMediator and starts a background events worker. Each
 * page result from the mediator is debounced, rebuilt into section items by
 * GetScheduledEventsDataUseCase, and used to set the loading state. RSVP results are reported
 * through LiveData that is also held by eventItemCallback, while each completed-status change
 * returns its own LiveData. onCleared cancels the UI coroutines and the worker.
 */
package com.cyrivik.events.list.model

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.model.schedule.SectionItem
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.eventRepository
import com.cyrivik.common.dependencies.rsvpRepository
import com.cyrivik.common.dependencies.ticketsRepository
import com.cyrivik.common.pusher.bind.TicketStatusDomainListener
import com.cyrivik.events.EventsWorkerManager
import com.cyrivik.events.data.TicketActionState
import com.cyrivik.events.edit.usecases.GetDynamicColorUseCase
import com.cyrivik.events.list.usecases.GetScheduledEventsDataUseCase
import com.cyrivik.events.list.usecases.GetScheduledEventsUseCaseInput
import com.cyrivik.events.model.RsvpActionState
import com.cyrivik.events.rsvp.LockedRsvpException
import com.cyrivik.events.rsvp.usecases.DownloadRsvpsUseCase
import com.cyrivik.events.tickets.usecases.DownloadTicketStatusesUseCase
import com.cyrivik.events.ui.DetailedEventScheduleItem
import com.cyrivik.events.usecases.UpdateUserResponseUseCase
import com.cyrivik.main.usecases.ChangeCompletedStatusUseCase
import com.cyrivik.requests.UseCaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PersonalRequestsViewModel(application: Application) : AndroidViewModel(application) {
    var newEventId: String? = null
    var newEvent: DetailedEventScheduleItem? = null
    private var filter: String? = null
    /**
     * Starts as an unused Job so the first cancel() in the scheduledEvents source has nothing to
     * stop; each new page result replaces it with the job that is waiting out the debounce.
     */
    private var debouncedJob: Job = Job()

    private val viewModelJob = Job()
    /**
     * Main-thread scope tied to viewModelJob, which onCleared cancels; updateRsvp and
     * updateCompletedStatus use viewModelScope instead.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val updateUserResponseUseCase = UpdateUserResponseUseCase(
        rsvpRepository = rsvpRepository
    )
    private val changeCompletedStatusUseCase =
        ChangeCompletedStatusUseCase(eventRepository = eventRepository)
    private val ticketStatusDomainListener = object : TicketStatusDomainListener {
        override fun onPayloadPush(payload: String) {
            // The pushed payload is passed on unchanged and used as the calendar id for the
            // ticket-status download.
            triggerDownloadTicketStatus(payload)
        }
    }

    private val getDynamicColorUseCase = GetDynamicColorUseCase()
    private val getScheduledEventsUseCase =
        GetScheduledEventsDataUseCase(
            calendarRepository,
            eventRepository,
            getDynamicColorUseCase
        )
    private val downloadTicketsStatusesUseCase =
        DownloadTicketStatusesUseCase(ticketRepo = ticketsRepository)
    private val downloadRsvpsUseCase = DownloadRsvpsUseCase(rsvpRepository)

    private val dbEventMediator = DbEventMediator()

    private val calendarIdTrigger = MutableLiveData<String>()
    /**
     * switchMap drops the previous calendar's database observable each time a new id arrives, so
     * only the latest calendar is emitted.
     */
    val calendar: LiveData<Resource<Calendar>> = Transformations.switchMap(calendarIdTrigger) { calendarId ->
        calendarRepository.getDbCalendarObservable(calendarId)
    }
    val calendarLink: LiveData<CalendarLink> = Transformations.switchMap(calendarIdTrigger) { calendarId ->
        calendarRepository.getDbCalendarLinkObservable(calendarId)
    }

    private val mTicketActionState = MutableLiveData<TicketActionState>()
    val ticketActionState: LiveData<TicketActionState>
        get() = mTicketActionState

    private val mRsvpActionState = MutableLiveData<RsvpActionState>()
    val rsvpActionState: LiveData<RsvpActionState>
        get() = mRsvpActionState

    /**
     * The callback receives the same MutableLiveData instances, so states it sets show up on
     * ticketActionState and rsvpActionState.
     */
    val eventItemCallback = EventItemCallbackImpl(mTicketActionState, mRsvpActionState)

    private val eventsWorkerManager = EventsWorkerManager()

    val createEventEnabled: LiveData<Boolean?>
        = Transformations.map(calendarLink) { it?.permissions?.canAdd }

    private val loadingState = MutableLiveData<LoadingState>()

    val scheduledEvents = MediatorLiveData<List<SectionItem>>().apply {
        addSource(dbEventMediator.eventsResult) { eventList ->
            uiScope.launch {
                // A page result is dropped if no calendar id or filter has been set yet;
                // triggerLoadScheduledEvents sets both.
                val calendarId = calendarIdTrigger.value ?: return@launch
                val filter = this@PersonalRequestsViewModel.filter ?: return@launch
                if (eventList != null) {
                    // Cancelling the pending job means only the last result within 350 ms is
                    // processed. For example, results at 0 ms and 200 ms: the first is cancelled
                    // at 200 ms and the second is rebuilt at 550 ms.
                    debouncedJob.cancel()
                    debouncedJob = launch {
                        // Debounce: only the latest page update gets rebuilt into sections
                        delay(350)
                        getScheduledEventsUseCase.execute(
                            GetScheduledEventsUseCaseInput(
                                calendarId,
                                filter,
                                eventList
                            )
                        ).let {
                            // The loading state is updated from the rebuilt list before the list
                            // itself is published.
                            setLoadingState(it)
                            value = it
                        }
                    }
                }
            }
        }
    }

    fun getLoadingState(): LiveData<LoadingState> = loadingState

    fun getTicketStatusBindListener(): TicketStatusDomainListener {
        return ticketStatusDomainListener
    }

    /**
     * The filter defaults to an empty string rather than null, so the null check in the
     * scheduledEvents source lets results through. The filter is stored before the mediator is
     * triggered, so the first page is rebuilt with this call's filter.
     */
    fun triggerLoadScheduledEvents(calendarId: String, filter: String = "") {
        // Uses setValue, so this method must be called on the main thread.
        loadingState.value = LoadingState.IS_LOADING
        this.filter = filter
        // postValue applies the id later on the main thread, so calendar and calendarLink switch
        // asynchronously.
        calendarIdTrigger.postValue(calendarId)
        dbEventMediator.triggerLoadInitial(Pair(calendarId, filter))
        triggerEventsApiWorker(calendarId)
    }

    fun triggerLoadNextPage() {
        // Posting to the main looper makes the mediator's next-page load run on the main thread,
        // whatever thread the caller is on.
        Handler(Looper.getMainLooper()).post {
            dbEventMediator.triggerLoadNextPage()
        }
    }

    fun resetTicketActionState() {
        mTicketActionState.value = TicketActionState.Idle
    }

    override fun onCleared() {
        viewModelJob.cancel()
        eventsWorkerManager.cancelLoadEvent()
    }

    private fun triggerDownloadTicketStatus(calendarId: String) {
        uiScope.launch {
            downloadTicketsStatusesUseCase.execute(calendarId)
        }
    }

    private fun triggerDownloadRsvp(calendarId: String) {
        uiScope.launch {
            downloadRsvpsUseCase.execute(calendarId)
        }
    }

    private fun triggerEventsApiWorker(calendarId: String) {
        eventsWorkerManager.triggerEventListApiWorker(calendarId)
    }

    private fun setLoadingState(eventList: List<SectionItem>) {
        val noEvents = eventList.isEmpty()
        // For example, an empty rebuilt list gives NO_EVENTS, and a list with one section gives
        // SHOW_EVENTS.
        val loadingState = if (noEvents) LoadingState.NO_EVENTS else LoadingState.SHOW_EVENTS
        this.loadingState.value = loadingState
    }

    fun updateRsvp(
        eventId: String,
        calendarId: String,
        rsvpId: String?,
        status: String
    ) {
        // Success is reported only if execute returns without throwing. LockedRsvpException maps
        // to LockedRsvp, and any other throwable maps to ActionNotCompleted.
        viewModelScope.launch {
            try {
                updateUserResponseUseCase.execute(
                    eventId,
                    calendarId,
                    rsvpId,
                    status,
                )
                eventItemCallback.onChangeRsvpActionState(RsvpActionState.Success)
            } catch (e: Throwable) {
                if (e is LockedRsvpException) {
                    eventItemCallback.onChangeRsvpActionState(RsvpActionState.LockedRsvp)
                } else {
                    eventItemCallback.onChangeRsvpActionState(RsvpActionState.ActionNotCompleted)
                }
            }
        }
    }

    fun updateCompletedStatus(
        eventId: String,
        completed: Boolean
    ): LiveData<UseCaseResult> {
        // A new LiveData is made for each call and is set exactly once, to Success or Error, so
        // the caller must observe the instance that is returned.
        val useCaseState = MutableLiveData<UseCaseResult>()
        viewModelScope.launch {
            try {
                changeCompletedStatusUseCase.execute(
                    eventId = eventId,
                    completed = completed
                )
                useCaseState.value = UseCaseResult.Success
            } catch (e: Throwable) {
                useCaseState.value = UseCaseResult.Error
            }

        }
        return useCaseState
    }
}
