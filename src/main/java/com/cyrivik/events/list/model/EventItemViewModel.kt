/*
 * Backs one event row. bindEvent copies a DetailedEventScheduleItem into observable fields for
 * data binding, and it hides the real name and location when the user lacks view permission. The
 * click handlers later act on those fields. Binding, ticket and RSVP work all run as coroutines in
 * viewModelScope, so fields fill in after bindEvent returns, and a tap acts on whatever has been
 * bound by then. Ticket and RSVP outcomes go to the EventItemCallback given through
 * setItemCallback. An RSVP tap flips the checkbox at once and reverts it when the request fails or
 * the user is not logged in.
 */
package com.cyrivik.events.list.model

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrivik.R
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.usecases.GetCalendarUseCase
import com.cyrivik.common.dependencies.appResources
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.rsvpRepository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.utils.get
import com.cyrivik.common.utils.plusAssign
import com.cyrivik.common.utils.toFormattedDateString
import com.cyrivik.events.activities.EventDetailsActivity
import com.cyrivik.events.data.EventNavData
import com.cyrivik.events.data.EventTextDefaults
import com.cyrivik.events.data.TicketActionState
import com.cyrivik.events.formatter.EventItemDateTimeLine
import com.cyrivik.events.model.RsvpActionState
import com.cyrivik.events.model.db.getValidEventColor
import com.cyrivik.events.rsvp.IllegalApiRequestException
import com.cyrivik.events.rsvp.LockedRsvpException
import com.cyrivik.events.rsvp.RsvpStatus
import com.cyrivik.events.tickets.data.TicketTextDefaults
import com.cyrivik.events.tickets.ui.TicketTextTypeMapper
import com.cyrivik.events.tickets.ui.TicketUrlBuilder
import com.cyrivik.events.tickets.usecases.GetTicketTextUseCase
import com.cyrivik.events.ui.DetailedEventScheduleItem
import com.cyrivik.events.usecases.AddPersonalEventUseCase
import com.cyrivik.events.usecases.UpdateUserResponseUseCase
import com.cyrivik.main.usecases.GetAuthTokenUseCase
import com.cyrivik.main.usecases.IsUserLoggedInUseCase
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

/**
 * Error code reported in TicketActionState.Error when adding the event to the personal calendar
 * fails with anything other than IllegalApiRequestException.
 */
const val UNKNOWN_ERROR_CODE = -1

class EventItemViewModel : ViewModel() {
    private val getTicketTextUseCase = GetTicketTextUseCase()
    private val isUserLoggedInUseCase = IsUserLoggedInUseCase(userRepository)
    private val getAuthTokenUseCase = GetAuthTokenUseCase(userRepository)
    private val updateUserResponseUseCase = UpdateUserResponseUseCase(rsvpRepository)
    private val addPersonalEventUseCase = AddPersonalEventUseCase(rsvpRepository)
    private val getCalendarUseCase = GetCalendarUseCase(calendarRepository)

    /**
     * The notNull delegate throws IllegalStateException if a tap handler reports before
     * setItemCallback has run. The adapter sets it on every bind.
     */
    private var eventItemCallback: EventItemCallback by Delegates.notNull()
    /**
     * Stays false until bindEvent's coroutine sets it, so clickOnEvent does nothing for a row that
     * has not finished binding.
     */
    private var userHasViewPermission = false

    private var startHours = ObservableField<String>()

    private var endHours = ObservableField<String>()

    var isAllDay = ObservableField<Boolean>()
    var id = ObservableField<String>()
    var calendarId = ObservableField<String>()


    var name = ObservableField<String?>()
    var hasLocation = ObservableField<Boolean?>()
    var locationName = ObservableField<String?>()
    /**
     * White placeholder until bindEvent sets the event's validated colour.
     */
    var colorString = ObservableField<String?>("#ffffff")
    var dateHourInfo = ObservableField<String>()
    var going = ObservableField<String>()

    var goingVisibility = ObservableField<Int>()
    var isPassed = ObservableField<Boolean>()
    private var isInfo = ObservableField<Boolean>()
    var shouldHideDate = ObservableField<Boolean>()
    var shouldHideLocation = ObservableField<Boolean>()
    var layoutSize = ObservableField<Int>()
    var showHeartContainer = ObservableField<Boolean?>()

    val showGetTicketButton = ObservableField<Boolean>(false)
    var ticketText = ObservableField<String?>()
    private var ticketUrl: String? = null

    var rsvpId = ObservableField<String?>()
    var rsvpChecked = ObservableField<Boolean?>()
    var rsvpClickable = ObservableField<Boolean?>(true)
    var shouldBeHighlighted = ObservableField<Boolean?>(false)
    var userName = ObservableField<String>()
    var userAvatarLink = ObservableField<String?>()
    var alpha = ObservableField<Float>(1f)
    /**
     * The defaults for statusDrawable and statusText match the no-assignee branch of
     * bindTaskStatus.
     */
    var statusDrawable = ObservableField<Int?>(R.drawable.ic_sad)
    var statusText = ObservableField<String?>("Not Assigned")
    var hasBeenCompleted = ObservableField<Boolean?>()
    var hasEditPermission = ObservableField<Boolean?>()


    fun bindEvent(
        calId: String?,
        calendarLink: CalendarLink?,
        eventScheduleItem: DetailedEventScheduleItem,
        ticketTextDefaults: TicketTextDefaults,
        eventTextDefaults: EventTextDefaults
    ) {
        // Runs in a coroutine because bindUserData suspends; every field below is set on that
        // coroutine, after bindEvent has returned.
        viewModelScope.launch {
            val event = eventScheduleItem.detailedEvent.event
            val rsvp = eventScheduleItem.detailedEvent.rsvp
            val ticketStatus = eventScheduleItem.detailedEvent.ticketStatus
            val isPostingLive = ticketStatus?.isPostingLive == true

            // With no calendar link, the user may view. With a link, any one of canView, isOwner
            // or owning the event grants view; a null permissions object counts as no canView.
            userHasViewPermission = if (calendarLink != null) {
                (calendarLink.permissions?.canView ?: false) ||
                        calendarLink.isOwner == true || event.ownerId == userRepository.getUserID()
            } else {
                true
            }

            // With a link, edit rights come from canAdd. Without one, the saved link of the
            // event's originating calendar is looked up and its canEdit is used, and a missing
            // link or permissions object gives false.
            hasEditPermission.set(
                if (calendarLink != null) {
                    calendarLink.permissions?.canAdd ?: false
                } else {
                    val savedCalendarLink =
                        calendarRepository.getCalendarLink(event.originatingCalendarId)
                    savedCalendarLink?.permissions?.canEdit ?: false
                }
            )

            if (userHasViewPermission) {
                name.set(event.name)
                shouldHideLocation.set(event.shouldHideLocation)
                showGetTicketButton += (ticketStatus?.isPostingLive ?: false)
                // This reads showGetTicketButton after the previous line updates it, so the heart
                // shows only when there is no live ticket posting and the item is not an info
                // item.
                showHeartContainer += (!showGetTicketButton.get(false) && !eventScheduleItem.isInfo)
            } else {
                // Without view permission, the event name is replaced by the busy text, and the
                // location and heart are hidden.
                name.set(eventTextDefaults.busyEventText)
                shouldHideLocation.set(true)
                showHeartContainer.set(false)
            }
            calendarId.set(calId)
            id.set(event.eventId)
            val loc = event.location
            // A name or address that is null or blank counts as absent. For example, name "Hall"
            // with address "Main St" gives "Hall, Main St"; only a name gives the name; otherwise
            // the address is used, which may itself be blank or null.
            val shouldReadLocationName = loc?.name?.isNotBlank() == true
            val shouldReadLocationAddressInfo = loc?.address?.isNotBlank() == true

            hasLocation.set(shouldReadLocationName || shouldReadLocationAddressInfo)
            locationName.set(
                if (shouldReadLocationName && shouldReadLocationAddressInfo) {
                    "${loc?.name}, ${loc?.address}"
                } else if (shouldReadLocationName) {
                    loc?.name
                } else {
                    loc?.address
                }
            )

            startHours.set(eventScheduleItem.actualStart.toFormattedDateString(1))
            endHours.set(eventScheduleItem.actualEnd.toFormattedDateString(1))
            colorString.set(getValidEventColor(event.color))

            isAllDay.set(eventScheduleItem.isAllDay)
            isPassed.set(eventScheduleItem.isPassed)
            isInfo.set(eventScheduleItem.isInfo)
            shouldHideDate.set(event.shouldHideDate)
            dateHourInfo.set(getDateHourInfo(eventScheduleItem))

            // The going count is hidden for info items and for events with a live ticket posting.
            goingVisibility.set(if (eventScheduleItem.isInfo || isPostingLive) View.GONE else View.VISIBLE)
            // A null going count is shown as zero; for example, going = 3 gives "3 " followed by
            // goingText.
            going.set(
                if (event.going != null) {
                    "${event.going} ${eventTextDefaults.goingText}"
                } else {
                    "0 ${eventTextDefaults.goingText}"
                }
            )

            rsvpId.set(rsvp?.rsvpId)
            // Checked for GOING or PENDING; with no RSVP, both comparisons are false, so the box
            // is unchecked.
            rsvpChecked.set(rsvp?.status == RsvpStatus.GOING.status || rsvp?.status == RsvpStatus.PENDING.status)

            // The ticket text depends on rsvpChecked, so it must be computed after the line above
            // sets it. ticketUrl is kept for clickOnTicket.
            ticketStatus?.also { tStatus ->
                val ticketTextType = getTicketTextUseCase.execute(
                    GetTicketTextUseCase.Input(
                        tStatus.ticketText,
                        tStatus.boughtTicketText,
                        tStatus.bought,
                        tStatus.type.orEmpty(),
                        rsvpChecked.get() ?: false,
                        tStatus.ticketsRemaining
                    )
                )
                ticketText.set(
                    TicketTextTypeMapper.toText(
                        ticketTextType,
                        tStatus.ticketText.orEmpty(),
                        tStatus.boughtTicketText.orEmpty(),
                        ticketTextDefaults
                    )
                )
                ticketUrl = tStatus.url
            }
            bindUserData(eventScheduleItem)
            // Relies on isPassed having been set earlier in this coroutine; past events are drawn
            // at half opacity.
            alpha.set(if (isPassed.get(false)) 0.5f else 1f)
            bindTaskStatus(eventScheduleItem)
            hasBeenCompleted.set(eventScheduleItem.detailedEvent.event.taskStatus?.hasBeenCompleted == true)
        }
    }

    /**
     * Shows the originating calendar's name and cropped cover photo on the row; a null calendar
     * clears both fields.
     */
    private suspend fun bindUserData(eventScheduleItem: DetailedEventScheduleItem) {
        val calendarId = eventScheduleItem.detailedEvent.event.originatingCalendarId
        val calendar = getCalendarUseCase.execute(calendarId)
        userName.set(calendar?.name)
        userAvatarLink.set(calendar?.coverPhoto?.croppedUrl)
    }


    /**
     * Precedence is completed, then assigned, then unassigned. For example, going = 2 with no
     * completion gives ic_smile and "2 assigned", while a completed task shows "Complete" whatever
     * the count.
     */
    private fun bindTaskStatus(eventScheduleItem: DetailedEventScheduleItem) {
        val taskStatus = eventScheduleItem.detailedEvent.event.taskStatus
        val isComplete = taskStatus?.hasBeenCompleted == true
        val goingCount = eventScheduleItem.detailedEvent.event.going ?: 0

        statusDrawable.set(
            when {
                isComplete -> R.drawable.ic_complete
                goingCount > 0 -> R.drawable.ic_smile
                else -> R.drawable.ic_sad
            }
        )
        statusText.set(
            when {
                isComplete -> "Complete"
                goingCount > 0 -> "$goingCount assigned"
                else -> "Not Assigned"
            }
        )
    }


    fun setLayoutSize(size: Int) {
        layoutSize.set(size)
    }

    fun setItemCallback(callback: EventItemCallback) {
        eventItemCallback = callback
    }

    /**
     * Opens event details only when a context is given and the user has view permission. The event
     * id comes from the bound id field.
     */
    fun clickOnEvent(context: Context?, calendarId: String?) {
        context?.also {
            if (userHasViewPermission) {
                val eventDetailsIntent = Intent(context, EventDetailsActivity::class.java).apply {
                    putExtra("CALENDAR_ID_EXTRA", calendarId)
                    putExtra("EVENT_ID_EXTRA", id.get())
                    putExtra("DONT_SUBSCRIBE_TO_PUSHER", true)
                }
                ContextCompat.startActivity(it, eventDetailsIntent, null)
            }
        }
    }

    /**
     * A logged-in user gets the event added to the personal calendar and then the ticket page.
     * Otherwise, NavigateToLogin carries the row's data and the RSVP status a retry should apply:
     * IN_THE_LOOP if already checked, GOING if not. id is read with !!, so this expects bindEvent
     * to have set it.
     */
    fun clickOnTicket(calendarId: String) {
        viewModelScope.launch {
            val isUserLoggedIn = isUserLoggedInUseCase.execute()
            val currentId = id.get()!!
            val currentName = name.get()
            val currentTicketUrl = ticketUrl
            val currentRsvpId = rsvpId.get()
            val currentNewRsvpStatus =
                if (rsvpChecked.get() == true) RsvpStatus.IN_THE_LOOP.status else RsvpStatus.GOING.status

            if (isUserLoggedIn) {
                addEventToPersonalCalendar(
                    calendarId,
                    currentId,
                    currentTicketUrl
                )
            } else {
                eventItemCallback.onChangeTicketActionState(
                    TicketActionState.NavigateToLogin(
                        EventNavData(
                            calendarId,
                            currentId,
                            currentName,
                            currentRsvpId,
                            currentNewRsvpStatus
                        )
                    )
                )
            }
        }
    }

    /**
     * Returns without any change if the id or calendar id has not been bound yet.
     */
    fun clickOnRsvp() {
        viewModelScope.launch {
            val currentId = id.get() ?: return@launch
            val currentCalendarId = calendarId.get() ?: return@launch
            val currentRsvpId = rsvpId.get()
            // The previous value is kept so that the failure and logged-out paths can restore the
            // checkbox exactly.
            val previousRsvpValue = rsvpChecked.get() == true
            val newRsvpStatus =
                if (previousRsvpValue) RsvpStatus.IN_THE_LOOP.status else RsvpStatus.GOING.status

            // The checkbox flips before the login check and the request, so the row responds at
            // once. Disabling clicks blocks further taps until updateRsvp or showInvalidSession
            // re-enables them.
            rsvpChecked.set(!previousRsvpValue)
            rsvpClickable.set(false)
            val isUserLoggedIn = isUserLoggedInUseCase.execute()
            if (isUserLoggedIn) {
                updateRsvp(
                    currentId,
                    currentCalendarId,
                    currentRsvpId,
                    newRsvpStatus,
                    previousRsvpValue
                )
            } else {
                showInvalidSession(
                    currentId,
                    currentCalendarId,
                    currentRsvpId,
                    newRsvpStatus,
                    previousRsvpValue
                )
            }
        }
    }

    /**
     * Undoes the optimistic toggle and re-enables the checkbox. It then reports InvalidSession
     * with the status that was attempted, so that status can be sent again after login.
     */
    private fun showInvalidSession(
        eventId: String,
        currentCalendarId: String,
        rsvpId: String?,
        status: String,
        rsvpChecked: Boolean
    ) {
        this.rsvpChecked.set(rsvpChecked)
        this.rsvpClickable.set(true)
        eventItemCallback.onChangeRsvpActionState(
            RsvpActionState.InvalidSession(
                EventNavData(
                    currentCalendarId,
                    eventId,
                    name.get(),
                    rsvpId,
                    status
                )
            )
        )
    }

    /**
     * On success the optimistic toggle stays. LockedRsvpException reports LockedRsvp, and any
     * other Throwable reports ActionNotCompleted; both failure paths restore the previous checked
     * state. finally re-enables the checkbox on every path.
     */
    private suspend fun updateRsvp(
        eventId: String,
        calendarId: String,
        rsvpId: String?,
        status: String,
        rsvpChecked: Boolean
    ) {
        try {
            updateUserResponseUseCase.execute(
                eventId,
                calendarId,
                rsvpId,
                status
            )
            eventItemCallback.onChangeRsvpActionState(RsvpActionState.Success)
        } catch (e: Throwable) {
            if (e is LockedRsvpException) {
                eventItemCallback.onChangeRsvpActionState(RsvpActionState.LockedRsvp)
            } else {
                eventItemCallback.onChangeRsvpActionState(RsvpActionState.ActionNotCompleted)
            }
            this.rsvpChecked.set(rsvpChecked)
        } finally {
            rsvpClickable.set(true)
        }
    }

    /**
     * The ticket-page state is built before the add call, so the success branch and the
     * IllegalApiRequestException branch open the same URL. The login token is read with !!, so a
     * logged-in user is expected to have one.
     */
    private suspend fun addEventToPersonalCalendar(
        calendarId: String,
        eventId: String,
        ticketLink: String?
    ) {
        val loginToken = getAuthTokenUseCase.execute()!!
        val goToBookTicketState = goToBuyTicketUrlState(
            loginToken,
            calendarId,
            eventId,
            ticketLink
        )
        try {
            addPersonalEventUseCase.execute(
                eventId,
                calendarId
            )
            eventItemCallback.onChangeTicketActionState(goToBookTicketState)
        } catch (e: Throwable) {
            // IllegalApiRequestException still opens the ticket page, since only the
            // personal-calendar step failed; any other error reports Error(UNKNOWN_ERROR_CODE).
            if (e is IllegalApiRequestException) {
                eventItemCallback.onChangeTicketActionState(goToBookTicketState)
            } else {
                eventItemCallback.onChangeTicketActionState(
                    TicketActionState.Error(
                        UNKNOWN_ERROR_CODE
                    )
                )
            }
        }
    }

    /**
     * Wraps the URL from TicketUrlBuilder, built from the token, calendar, event and the event's
     * ticket link, in an OpenChromeTab state.
     */
    private fun goToBuyTicketUrlState(
        loginToken: String,
        calendarId: String,
        eventId: String,
        ticketLink: String?
    ) =
        TicketActionState.OpenChromeTab(
            TicketUrlBuilder.getBuyTicketUrl(
                loginToken,
                calendarId,
                eventId,
                ticketLink
            )
        )


    private fun getDateHourInfo(event: DetailedEventScheduleItem) =
        EventItemDateTimeLine(event, appResources)
}
