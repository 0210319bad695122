/*
 * Backs an event-details screen. It loads one event and turns it into a list of attachments and
 * ticket and RSVP actions for the UI. onStart sets calendarId and then eventId, which drives a
 * chain of switchMaps: the detailed event first, then the owning calendar, the user's calendars
 * and the edit permission. Changes to the owning calendar, the user's calendars or the ticket
 * permissions trigger a debounced rebuild of the attachment list. That rebuild puts a generated
 * "details" item into the list. Ticket and RSVP clicks call the repositories and report results
 * through LiveData states, most of which are reset to Idle right after being set.
 */
package com.cyrivik.events.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.model.Attachment
import com.cyrivik.common.data.model.EventData
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.dependencies.appResources
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.eventRepository
import com.cyrivik.common.dependencies.eventResourceHelper
import com.cyrivik.common.dependencies.rsvpRepository
import com.cyrivik.common.dependencies.ticketsRepository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.EventDetailsClickListener
import com.cyrivik.events.data.EventNavData
import com.cyrivik.events.data.TicketActionState
import com.cyrivik.events.edit.ui.toUI
import com.cyrivik.events.formatter.EventDetailsDateTimeFirstLine
import com.cyrivik.events.formatter.EventDetailsDateTimeSecondLine
import com.cyrivik.events.model.db.DetailedEvent
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.rsvp.RsvpStatus
import com.cyrivik.events.rsvp.usecases.DownloadRsvpsUseCase
import com.cyrivik.events.tickets.model.TicketsMapper
import com.cyrivik.events.tickets.model.ui.TicketsPermissionsUiModel
import com.cyrivik.events.tickets.ui.TicketUrlBuilder
import com.cyrivik.events.tickets.usecases.DownloadTicketStatusesUseCase
import com.cyrivik.events.tickets.usecases.GetTicketTextUseCase
import com.cyrivik.events.tickets.usecases.ManageTicketsUseCase
import com.cyrivik.events.ui.DetailedEventScheduleItem
import com.cyrivik.main.usecases.GetAuthTokenUseCase
import com.cyrivik.main.usecases.GetMemoryUserIdUseCase
import com.cyrivik.main.usecases.IsUserLoggedInUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the click listener for the details adapter, so its override methods are called directly
 * from list items.
 */
class EventDetailsViewModel() : ViewModel(), EventDetailsClickListener {

    /**
     * Parent of uiScope; cancelling it in onCleared stops the RSVP download and any pending
     * attachment rebuild.
     */
    private val viewModelJob = Job()

    internal val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val manageTicketsUseCase = ManageTicketsUseCase(ticketsRepository)
    /**
     * Shared by all three attachment sources, so a change in any one of them cancels a rebuild
     * that another one scheduled.
     */
    internal var debounceJob: Job = Job()
    private val downloadTicketsStatusesUseCase = DownloadTicketStatusesUseCase(ticketsRepository)
    private val downloadRsvpsUseCase = DownloadRsvpsUseCase(rsvpRepository)
    private val getTicketTextUseCase = GetTicketTextUseCase()

    private val getAuthTokenUC = GetAuthTokenUseCase(userRepository)

    internal val getMemoryUserIdUseCase = GetMemoryUserIdUseCase(userRepository)
    internal val isUserLoggedInUseCase = IsUserLoggedInUseCase(userRepository)

    /**
     * Read once, when the ViewModel is constructed; both onGetTicketClick and goToBuyTicketUrl use
     * this stored value.
     */
    private val loginToken = getAuthTokenUC.execute()

    val calendarId: MutableLiveData<String> = MutableLiveData()
    /**
     * getEventDetails reads calendarId.value!! whenever this changes, so calendarId must be set
     * first, as onStart does.
     */
    val eventId: MutableLiveData<String> = MutableLiveData()

    private val mShowUiMessageState = MutableLiveData<UiMessage>()
    val showUiMessageState: LiveData<UiMessage> = mShowUiMessageState

    private val ticketsPermissions = MutableLiveData<TicketsPermissionsUiModel>()
    internal val rsvpErrorMessage = MutableLiveData<RsvpActionState>()
    val rsvpError: LiveData<RsvpActionState> = rsvpErrorMessage

    /**
     * Properties initialise in declaration order, so this must stay above owningCalendar,
     * myCalendars and isEditEventEnabled, which all switchMap on it.
     */
    private var detailedEvent: LiveData<DetailedEvent?> = getEventDetails()

    private val owningCalendar = observeOwningCalendar()

    private val myCalendars = observeMyCalendars()

    /**
     * While the event is null the lambda returns null, so switchMap attaches no source and the
     * calendars keep their last value.
     */
    private fun observeMyCalendars(): LiveData<Resource<List<Calendar>>> {
        return Transformations.switchMap(detailedEvent) {
            if (it != null) calendarRepository.getMyDbCalendarsObservable() else null
        }
    }

    /**
     * Emits true if the calendar link grants edit permission or the user owns the event. For
     * example, canEdit false with ownerId equal to the in-memory user id gives true. A missing
     * link or missing permissions counts as false.
     */
    private fun getUserEditPermissions(): LiveData<Boolean> {
        return Transformations.switchMap(detailedEvent) {
            it?.let { detailedEvent ->
                calendarRepository
                    .getDbCalendarLinkObservable(detailedEvent.event.originatingCalendarId)
                    .map { calendarLink ->
                        val canEdit = calendarLink?.permissions?.canEdit ?: false
                        val userId = getMemoryUserIdUseCase.execute()
                        canEdit || detailedEvent.event.ownerId == userId
                    }
            }
        }
    }

    /**
     * Maps the repository Resource to its data, so loading and error states reach observers as
     * whatever data they carry, possibly null.
     */
    private fun getEventDetails(): LiveData<DetailedEvent?> {
        val data = Transformations.switchMap(eventId) { id ->
            eventRepository.getDetailedEventObservable(calendarId.value!!, id)
        }
        return Transformations.map(data) { resource ->
            if (resource.status == Status.ERROR && resource.message == "db data not found") {
                mShowUiMessageState.value = UiMessage.LostAccessUiMessage
            }
            resource.data
        }
    }

    /**
     * Supplies the calendar name for the details item; as with myCalendars, a null event attaches
     * no source.
     */
    private fun observeOwningCalendar(): LiveData<Resource<Calendar>> {
        return Transformations.switchMap(detailedEvent) {
            if (it != null) calendarRepository.getDbCalendarObservable(it.event.originatingCalendarId) else null
        }
    }

    /**
     * Actions such as login navigation or opening a URL are set and then reset to Idle
     * immediately, so an observer that subscribes later sees Idle and the action is not replayed.
     */
    private val mTicketActionState = MutableLiveData<TicketActionState>()
    val ticketActionState: LiveData<TicketActionState> = mTicketActionState

    val isEditEventEnabled: LiveData<Boolean> = getUserEditPermissions()

    // Each source change restarts a 300 ms debounce before the attachment list is rebuilt.
    private fun computeAttachmentsMediator(): MediatorLiveData<List<AdvancedDescriptionViewType>> {
        val data = MediatorLiveData<List<AdvancedDescriptionViewType>>()
        data.addSource(owningCalendar) {
                // The emitted value is ignored; combineLatest reads the current values of all
                // sources when the delay ends. A burst of changes within 300 ms therefore produces
                // one rebuild.
                debounceJob.cancel()
                debounceJob = uiScope.launch {
                    delay(300L)
                    data.value = combineLatest()
                }
        }
        data.addSource(myCalendars) {
            debounceJob.cancel()
            debounceJob = uiScope.launch {
                delay(300L)
                data.value = combineLatest()
            }
        }
        data.addSource(ticketsPermissions) {
            debounceJob.cancel()
            debounceJob = uiScope.launch {
                delay(300L)
                data.value = combineLatest()
            }
        }
        return data
    }

    private val attachmentsMediator: MediatorLiveData<List<AdvancedDescriptionViewType>> = computeAttachmentsMediator()

    /**
     * distinctUntilChanged suppresses a rebuild that produces a list equal to the previous one.
     */
    val attachments: LiveData<List<AdvancedDescriptionViewType>> = Transformations.distinctUntilChanged(attachmentsMediator)

    /**
     * Order matters: calendarId before eventId, because the eventId switchMap reads calendarId.
     * The ticket and RSVP downloads run alongside the event load.
     */
    fun onStart(calId: String, evId: String) {
        calendarId.value = calId
        eventId.value = evId
        downloadTicketInfo(evId, calId)
        triggerDownloadRsvp(calId)
    }

    /**
     * Permissions are fetched only after the ticket statuses finish downloading. Because this runs
     * in viewModelScope, the framework cancels it, not viewModelJob.
     */
    private fun downloadTicketInfo(id: String, calId: String) {
        viewModelScope.launch {
            downloadTicketsStatusesUseCase.execute(calId)
            handleTicketsPermissions(id)
        }
    }

    override fun onCleared() {
        viewModelJob.cancel()
    }

    /**
     * Does nothing until the detailed event has loaded.
     */
    fun onGetTicket() {
        if (detailedEvent.value != null) {
            addEventToPersonalCalendar()
        }
    }

    /**
     * The status placed in the nav data toggles: an event the user is GOING to becomes
     * IN_THE_LOOP, and any other status becomes GOING. Without a token the user is sent to login
     * with this data; otherwise the RSVP-then-buy flow starts.
     */
    override fun onGetTicketClick() {
        calendarId.value?.let { calId ->
            detailedEvent.value?.let { detailedEvent ->
                val eventId = detailedEvent.event.eventId
                val eventTitle = detailedEvent.event.name
                val rsvpId = detailedEvent.rsvp?.rsvpId
                val status = if (detailedEvent.rsvp?.attendanceStatus == RsvpStatus.GOING.status) {
                        RsvpStatus.IN_THE_LOOP.status
                } else {
                    RsvpStatus.GOING.status
                }
                if (loginToken == null) {
                    mTicketActionState.value = TicketActionState.NavigateToLogin(
                        EventNavData(calId, eventId, eventTitle, rsvpId, status)
                    )
                    mTicketActionState.value = TicketActionState.Idle
                } else {
                    onGetTicket()
                }
            }
        }
    }

    override fun onManageTicketClick(url: String) {
        mTicketActionState.value = TicketActionState.OpenChromeTab(url)
        mTicketActionState.value = TicketActionState.Idle
    }

    /**
     * Marks the user as GOING with no existing rsvpId. On success the buy URL opens. A 403 or 400
     * failure also opens it. Any other failure emits Error with the code, which is null when the
     * pair's first element is null.
     */
    private fun addEventToPersonalCalendar() {
        calendarId.value?.let { calId ->
            eventId.value?.let { evId ->
                rsvpRepository.putUserResponse(
                    eventId = evId,
                    rsvpId = null,
                    currentCalendarId = calId,
                    status = RsvpStatus.GOING.status,
                    { goToBuyTicketUrl() },
                    {
                        if (it.first?.code() == 403) {
                            goToBuyTicketUrl()
                        } else if (it.first?.code() == 400) {
                            goToBuyTicketUrl()
                        } else {
                            mTicketActionState.value = TicketActionState.Error(it.first?.code())
                            mTicketActionState.value = TicketActionState.Idle
                        }
                    }
                )
            }

        }
    }

    /**
     * Launched in uiScope, so onCleared cancels it through viewModelJob.
     */
    private fun triggerDownloadRsvp(calendarId: String) {
        uiScope.launch {
            downloadRsvpsUseCase.execute(calendarId)
        }
    }

    /**
     * Returns null until the event loads. Any "details" attachment is replaced by the generated
     * info item; otherwise the item is prepended. For example, [link, details] becomes [link,
     * info] and [link] becomes [info, link].
     */
    internal suspend fun combineLatest(): List<AdvancedDescriptionViewType>? {
        val detailedEvent = detailedEvent.value
        return detailedEvent?.let {
            val attachmentsList = detailedEvent.event.attachments ?: emptyList()
            val hasDetailsAttachment = attachmentsList.any{it.type == "details"}
            val infoEvent =  DetailedEventScheduleItem(it)
            // If the event's attachments are null this stays null, but the branch below still
            // builds [info], because hasDetailsAttachment is false.
            var tempList: List<Attachment>? =
                detailedEvent.event.attachments?.map { attachment: Attachment ->
                    if (attachment.type == "details") {
                        getEventInfoItem(infoEvent)
                    } else attachment
                }

            if (!hasDetailsAttachment) {
                val eventAttachment = getEventInfoItem(infoEvent)
                tempList = listOf(eventAttachment).plus(detailedEvent.event.attachments ?: emptyList())
            }

            // Entries whose toUI result is null are dropped.
            tempList?.mapNotNull {
                it.toUI()
            }
        }
    }

    /**
     * Builds a synthetic attachment with id "event_info_id" and type "details" that carries
     * everything the header row shows. It reads calendarId.value!!, so it needs onStart to have
     * run.
     */
    internal suspend fun getEventInfoItem(scheduleItem: DetailedEventScheduleItem): Attachment {
        val eventInfo = Attachment()
        val detailedEvent = scheduleItem.detailedEvent
        val reminders = detailedEvent.reminders
        var interval: Int? = null
        if (!reminders.isNullOrEmpty())
            // Only the first non-personal reminder supplies the interval; with none, interval
            // stays null.
            interval = reminders.filter { !it.isPersonal }.firstOrNull()?.fireInterval
        val event = detailedEvent.event
        val rsvp = detailedEvent.rsvp
        // PENDING counts as attending when choosing the ticket text.
        val isLoggedInUserAttending = rsvp?.status == RsvpStatus.GOING.status ||
                rsvp?.status == RsvpStatus.PENDING.status

        val ticketStatus = detailedEvent.ticketStatus
        // No ticket status means no ticket text. A missing ticket type is passed as an empty
        // string.
        val ticketText = ticketStatus?.let {
            val textType = getTicketTextUseCase.execute(
                GetTicketTextUseCase.Input(
                    it.ticketText,
                    it.boughtTicketText,
                    it.bought,
                    it.type ?: "",
                    isLoggedInUserAttending,
                    it.ticketsRemaining,
                )
            )
            eventResourceHelper.getComputedTicketText(it, textType)
        }

        eventInfo.id = "event_info_id"
        // Missing counts default to 0, kind to "classic" and both hide flags to false. The owning
        // calendar name and the ticket permissions are null until their sources have loaded.
        eventInfo.eventData = EventData(
            scheduleItem.id,
            calendarId.value!!,
            event.originatingCalendarId,
            scheduleItem.title,
            getDateTimeFirstLine(scheduleItem),
            getDateTimeSecondLine(scheduleItem),
            event.location,
            eventResourceHelper.getFirstRsvpLine(event.going?: 0),
            eventResourceHelper.getSecondRsvpLine(event.declined?: 0, event.pending?: 0),
            owningCalendar.value?.data?.name,
            eventResourceHelper.getLinkedItemsString(getNumberOfLinkedCalendars(event)),
            event.tags,
            event.kind ?: "classic",
            event.shouldHideDate ?: false,
            event.shouldHideLocation ?: false,
            rsvp?.rsvpId,
            rsvp?.status,
            scheduleItem.isInfo,
            ticketStatus?.isPostingLive ?: false,
            ticketText,
            ticketStatus?.url,
            interval,
            ticketsPermissions.value
        )
        eventInfo.type = "details"

        return eventInfo
    }

    private fun getDateTimeFirstLine(scheduleItem: DetailedEventScheduleItem): String {
        return EventDetailsDateTimeFirstLine(scheduleItem, appResources)
    }

    private fun getDateTimeSecondLine(scheduleItem: DetailedEventScheduleItem): String {
        return EventDetailsDateTimeSecondLine(scheduleItem)
    }

    /**
     * Leaves out the user's own calendar from the count. For example, 5 links where the
     * originating calendar is among myCalendars gives 4. Before myCalendars loads, the raw 5 is
     * returned.
     */
    private fun getNumberOfLinkedCalendars(event: Event): Int {
        val isOwnCalendarLinked = myCalendars.value?.data?.any {
            it.calendarId == event.originatingCalendarId
        }
        return if (isOwnCalendarLinked == true) event.numberOfLinkedCalendars -1
            else event.numberOfLinkedCalendars
    }

    internal suspend fun handleTicketsPermissions(eventId: String) {
        try {
            val model = manageTicketsUseCase.execute(eventId)
            ticketsPermissions.value = TicketsMapper.toUiModel(model)
        } catch (e: Throwable) {
            println("Error retrieving - manage tickets permissions -")
        }
    }

    /**
     * Opens nothing unless the token, calendarId and loaded event are all present; a null ticket
     * URL is still passed to the builder.
     */
    private fun goToBuyTicketUrl() {
        loginToken?.let { token ->
            calendarId.value?.let { calId ->
                detailedEvent.value?.let { detailedEvent ->
                    val eventId = detailedEvent.event.eventId
                    val url = detailedEvent.ticketStatus?.url
                    val buyTicketUrl = TicketUrlBuilder.getBuyTicketUrl(
                        loginToken = token,
                        calendarId = calId,
                        eventId = eventId,
                        ticketUrl = url
                    )
                    mTicketActionState.value = TicketActionState.OpenChromeTab(buyTicketUrl)
                    mTicketActionState.value = TicketActionState.Idle
                }
            }
        }
    }

    /**
     * When logged out, the event data is returned inside InvalidSession so the UI can resume after
     * login. The trailing callback maps 403 to LockedRsvp and any other code, or none, to
     * ActionNotCompleted.
     */
    override fun onRsvpClick(eventData: EventNavData) {
        viewModelScope.launch {
            if (isUserLoggedInUseCase.execute()) {
                rsvpRepository.putUserResponse(
                    eventData.eventId,
                    eventData.rsvpId,
                    eventData.calendarId,
                    eventData.status
                ) {
                    if (it.first?.code() == 403) {
                        rsvpErrorMessage.value = RsvpActionState.LockedRsvp
                    } else {
                        rsvpErrorMessage.value = RsvpActionState.ActionNotCompleted
                    }
                }
            } else {
                rsvpErrorMessage.value = RsvpActionState.InvalidSession(eventData)
            }
        }
    }
}
