/*
 * Drives a paged, filterable list of scheduled events for the UI, along with RSVP, ticket-status
 * and completion actions. triggerLoadScheduledEvents stores the filter and asks the mediator for
 * the first page. Each batch the mediator emits on eventsResult is debounced, turned into section
 * items using the current calendarIdTrigger value and filter, and then published to
 * scheduledEvents together with a loading state. The ticket and RSVP action states are LiveData
 * shared between eventItemCallback and this class. Downloads and list conversion run on uiScope,
 * which onCleared cancels; RSVP and completion updates run on viewModelScope.
 */
package com.cyrivik.requests

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrivik.common.data.model.schedule.SectionItem
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.eventRepository
import com.cyrivik.common.dependencies.rsvpRepository
import com.cyrivik.common.dependencies.ticketsRepository
import com.cyrivik.common.pusher.bind.TicketStatusDomainListener
import com.cyrivik.events.data.TicketActionState
import com.cyrivik.events.edit.usecases.GetDynamicColorUseCase
import com.cyrivik.events.list.model.EventItemCallbackImpl
import com.cyrivik.events.list.model.LoadingState
import com.cyrivik.events.list.usecases.GetScheduledEventsDataUseCase
import com.cyrivik.events.list.usecases.GetScheduledEventsUseCaseInput
import com.cyrivik.events.model.RsvpActionState
import com.cyrivik.events.rsvp.LockedRsvpException
import com.cyrivik.events.rsvp.usecases.DownloadAllRsvpsUseCase
import com.cyrivik.events.tickets.usecases.DownloadTicketStatusesUseCase
import com.cyrivik.events.ui.DetailedEventScheduleItem
import com.cyrivik.events.usecases.UpdateUserResponseUseCase
import com.cyrivik.main.usecases.ChangeCompletedStatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AllRequestsViewModel(application: Application) : AndroidViewModel(application) {

    private val dbEventMediator = AllDbEventsMediator()

    /**
     * Stays null until the first triggerLoadScheduledEvents call, and the init block ignores
     * mediator results while it is null.
     */
    private var filter: String? = null
    var newEventId: String? = null
    var newEvent: DetailedEventScheduleItem? = null
    /**
     * Starts as a bare Job so the first cancel in the init block has something to act on. After
     * that it holds the pending delayed conversion.
     */
    private var debouncedJob: Job = Job()

    private val viewModelJob = Job()
    /**
     * Runs on the main thread, so debounced work can write LiveData values directly. Cancelling
     * viewModelJob stops this scope's downloads and pending conversions.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val ticketStatusDomainListener = object : TicketStatusDomainListener {
        override fun onPayloadPush(payload: String) {
            // The pushed payload is passed on as the calendar id for the ticket-status download.
            triggerDownloadTicketStatus(payload)
        }
    }

    ///useCases
    private val getDynamicColorUseCase = GetDynamicColorUseCase()
    private val getScheduledEventsUseCase = GetScheduledEventsDataUseCase(
            calendarRepository,
            eventRepository,
            getDynamicColorUseCase
    )
    private val downloadTicketsStatusesUseCase = DownloadTicketStatusesUseCase(
            ticketsRepository
    )
    private val downloadAllRsvpsUseCase = DownloadAllRsvpsUseCase(
            rsvpRepository,
            calendarRepository
    )
    private val updateUserResponseUseCase = UpdateUserResponseUseCase(rsvpRepository)
    private val changeCompletedStatusUseCase = ChangeCompletedStatusUseCase(eventRepository)

    ///events
    val calendarIdTrigger = MutableLiveData<String>()

    ///ticket action
    private val mTicketActionState = MutableLiveData<TicketActionState>()
    val ticketActionState: LiveData<TicketActionState>
        get() = mTicketActionState

    ///rsvp action
    private val mRsvpActionState = MutableLiveData<RsvpActionState>()
    val rsvpActionState: LiveData<RsvpActionState>
        get() = mRsvpActionState

    val eventItemCallback = EventItemCallbackImpl(
            mTicketActionState,
            mRsvpActionState
    )

    /**
     * Passing no argument sets the filter to "", which is non-null and so still lets results
     * through the init block's check.
     */
    fun triggerLoadScheduledEvents(filter: String = "") {
        /**
         * @start initialization, then results posted to @scheduledEvents
         */
        mLoadingState.value = LoadingState.IS_LOADING
        // This must be set before the mediator emits; otherwise the init block would drop the
        // first results.
        this.filter = filter
        dbEventMediator.triggerLoadInitial(filter)
    }

    fun triggerDownloadEventExtras() {
        triggerDownloadRsvp()
    }

    fun triggerLoadNextPage() {
        // Posting to the main looper means the mediator call always runs on the main thread, after
        // any work already queued there, whichever thread called this.
        Handler(Looper.getMainLooper()).post {
            dbEventMediator.triggerLoadNextPage()
        }
    }

    fun resetTicketActionState() {
        mTicketActionState.value = TicketActionState.Idle
    }

    override fun onCleared() {
        // Only uiScope is cancelled here; viewModelScope is cancelled by the lifecycle library
        // when the ViewModel is cleared.
        viewModelJob.cancel()
    }

    private fun triggerDownloadTicketStatus(calendarId: String) {
        uiScope.launch {
            downloadTicketsStatusesUseCase.execute(
                    calendarId
            )
        }
    }

    private fun triggerDownloadRsvp() {
        uiScope.launch {
            downloadAllRsvpsUseCase.execute()
        }
    }

    private val mLoadingState = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState>
        get() = mLoadingState
    fun setLoadingState(eventList: List<SectionItem>) {
        // For example, an empty list gives NO_EVENTS and a list with one section gives
        // SHOW_EVENTS.
        mLoadingState.value =
            when (eventList.isEmpty()) {
                true -> LoadingState.NO_EVENTS
                false -> LoadingState.SHOW_EVENTS
            }
    }

    fun updateRsvp(eventId: String,
                   calendarId: String,
                   rsvpId: String?,
                   status: String) {
        // The success state is posted only after the use case returns without throwing.
        viewModelScope.launch {
            try {
                updateUserResponseUseCase.execute(eventId, calendarId, rsvpId,
                        status)
                eventItemCallback.onChangeRsvpActionState(
                    RsvpActionState.Success)
            } catch (t: Throwable) {
                // A locked RSVP gets its own state, so the UI can tell it apart from any other
                // failure.
                if (t is LockedRsvpException) {
                    eventItemCallback.onChangeRsvpActionState(
                        RsvpActionState.LockedRsvp)
                } else {
                    eventItemCallback.onChangeRsvpActionState(
                            RsvpActionState.ActionNotCompleted)
                }
            }
        }
    }

    /**
     * Each call returns a new LiveData that gets a value only once the update finishes, so the
     * caller must observe this returned instance.
     */
    fun updateCompletedStatus(eventId: String, completed: Boolean): LiveData<UseCaseResult> {
        val data = MutableLiveData<UseCaseResult>()
        viewModelScope.launch {
            try {
                changeCompletedStatusUseCase.execute(eventId, completed)
                data.value = UseCaseResult.Success
            } catch (t: Throwable) {
                // Every throwable, including cancellation, becomes Error.
                data.value = UseCaseResult.Error
            }

        }
        return data
    }

    val scheduledEvents = MediatorLiveData<List<SectionItem>>()

    init {
        scheduledEvents.addSource(dbEventMediator.eventsResult) {
            uiScope.launch {
                // The calendar id is read when the batch arrives and may be null if no id has been
                // posted yet.
                val calendarId = calendarIdTrigger.value
                val currentFilter = filter
                if (currentFilter != null) {
                    if (it != null) {
                        // debounce: only the latest emission is turned into a result
                        debouncedJob.cancel()
                        // If batches arrive at 0, 100 and 200 ms, the first two are cancelled
                        // during their delay. Only the last is converted, at about 550 ms.
                        debouncedJob = launch {
                            delay(350)
                            val eventList =
                                    getScheduledEventsUseCase.execute(GetScheduledEventsUseCaseInput(
                                            calendarId,
                                            currentFilter,
                                            it
                                    ))
                            // The loading state is set before the list, so it leaves IS_LOADING as
                            // soon as the results are published.
                            setLoadingState(eventList)
                            scheduledEvents.value = eventList
                        }
                    }
                }
            }
        }
    }
}
