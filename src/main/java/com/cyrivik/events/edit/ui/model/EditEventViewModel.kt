/*
 * Backs the screen for creating and editing a calendar event. It loads the stored event through
 * use cases and copies its values into observable fields that the layout binds to. Date, time and
 * timezone edits pass through dedicated use cases, and the result goes to the create, save or
 * delete use cases. Callers must call setDependencies and then initialise, which fills any
 * still-empty fields on a main-thread coroutine scope that onCleared cancels. The change checks
 * compare live fields with values derived from the loaded event, and onSaveButtonClick uses them
 * to choose between saving, asking about recurring occurrences or closing; navigation requests go
 * out through editEventState and results and errors go to the attached view.
 */
package com.cyrivik.events.edit.ui.model

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyrivik.R
import com.cyrivik.calendar.SelectedColorDotViewModel
import com.cyrivik.calendar.model.Filter
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.calendar.usecases.GetCalendarUseCase
import com.cyrivik.common.Resources
import com.cyrivik.common.utils.closestIndexedColor
import com.cyrivik.common.utils.plusAssign
import com.cyrivik.common.utils.getCurrentTimeWithOffset
import com.cyrivik.common.utils.toDateTime
import com.cyrivik.events.edit.data.model.EditEventState
import com.cyrivik.events.edit.data.model.Initial
import com.cyrivik.events.edit.data.model.ShowEditAdvancedDescriptionScreen
import com.cyrivik.events.edit.data.model.ShowEndTimezoneScreen
import com.cyrivik.events.edit.data.model.ShowStartTimezoneScreen
import com.cyrivik.events.edit.ui.toUI
import com.cyrivik.events.edit.ui.EditEventContract
import com.cyrivik.events.edit.ui.ErrorStatus
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.eventdetails.EventDetailsItem
import com.cyrivik.events.edit.usecases.CreateEventUseCase
import com.cyrivik.events.edit.usecases.CreateEventUseCaseInput
import com.cyrivik.events.edit.usecases.DeleteEventUseCase
import com.cyrivik.events.edit.usecases.GetEditEventInfoUseCase
import com.cyrivik.events.edit.usecases.GetEventAdvancedDescriptionUseCase
import com.cyrivik.events.edit.usecases.GetEventDynamicColorUseCase
import com.cyrivik.events.edit.usecases.GetMyPersonalCalendarIdUseCase
import com.cyrivik.events.edit.usecases.GetReminderUseCase
import com.cyrivik.events.edit.usecases.NameIsMandatory
import com.cyrivik.events.edit.usecases.SaveEventUseCase
import com.cyrivik.events.edit.usecases.SaveEventUseCaseInput
import com.cyrivik.events.edit.usecases.datetime.EndDateBeforeStartDateError
import com.cyrivik.events.edit.usecases.datetime.EndInitialDateTime
import com.cyrivik.events.edit.usecases.datetime.IGetEventBodyUseCase
import com.cyrivik.events.edit.usecases.datetime.IGetInitialDateTimeUseCase
import com.cyrivik.events.edit.usecases.datetime.IGetInitialTimezoneUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetEndDateUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetEndTimeUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetEndTimezoneUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetStartDateUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetStartTimeUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetStartTimezoneUseCase
import com.cyrivik.events.edit.usecases.datetime.InvalidDateTimeInput
import com.cyrivik.events.edit.usecases.datetime.StartDateAfterEndDateError
import com.cyrivik.events.edit.usecases.datetime.StartInitialDateTime
import com.cyrivik.events.model.DynamicColorType
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.model.db.Location
import com.cyrivik.events.ui.EventDay
import com.cyrivik.recurrence.RRuleFormat
import com.cyrivik.recurrence.Recurrence
import com.cyrivik.recurrence.RecurrenceFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import timber.log.Timber

/**
 * Implements both the screen contract model and the colour dot selection model, so one instance
 * serves the colour picker and the rest of the form.
 */
class EditEventViewModel: ViewModel(), EditEventContract.Model, SelectedColorDotViewModel{

    private lateinit var resources: Resources

    /**
     * Every coroutine launched here runs on the main thread under viewModelJob, so cancelling that
     * job in onCleared stops pending loads and saves together.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private lateinit var recurrenceFormatter: RecurrenceFormat
    private lateinit var saveEventUseCase: SaveEventUseCase
    private lateinit var createEventUseCase: CreateEventUseCase
    private lateinit var deleteEventUseCase: DeleteEventUseCase
    private lateinit var getEditEventInfoUseCase: GetEditEventInfoUseCase
    private lateinit var getEventDynamicColorUseCase: GetEventDynamicColorUseCase
    private lateinit var getEventAdvancedDescriptionUseCase: GetEventAdvancedDescriptionUseCase
    private lateinit var getMyPersonalCalendarIdUseCase: GetMyPersonalCalendarIdUseCase

    private lateinit var getCalendarUseCase: GetCalendarUseCase
    private lateinit var getReminderUseCase: GetReminderUseCase

    private lateinit var setStartDateUseCase: ISetStartDateUseCase
    private lateinit var setEndDateUseCase: ISetEndDateUseCase
    private lateinit var setStartTimeUseCase: ISetStartTimeUseCase
    private lateinit var setEndTimeUseCase: ISetEndTimeUseCase
    private lateinit var setEndTimezoneUseCase: ISetEndTimezoneUseCase
    private lateinit var setStartTimeZoneUseCase: ISetStartTimezoneUseCase

    private lateinit var getInitialDateTimeUseCase: IGetInitialDateTimeUseCase
    private lateinit var getInitialTimezoneUseCase: IGetInitialTimezoneUseCase

    private lateinit var getEventBodyUseCase: IGetEventBodyUseCase

    /**
     * Calendar the event will be saved in; set by initCalendarId or updateReqReceiver and compared
     * by isCalendarIdChanged against the stored or personal calendar.
     */
    private var calendarId: String? = null
    /**
     * Only filled when initialise got no calendar id, so that isCalendarIdChanged can detect a
     * move away from the personal default.
     */
    private var personalCalendarId: String? = null
    /**
     * Stored event as loaded by initViewModelFields; null until loading finishes and for new
     * events, and every initial-value helper reads from it.
     */
    private var eventDay: EventDay? = null

    /**
     * Null until the user picks a recurrence, so any non-null value counts as a change in
     * isRecurrenceChanged.
     */
    private var recurrence: Recurrence? = null

    private var eventId: String? = null

    /**
     * Colour strings resolved from resources in setDependencies; index 0 seeds dynamicColor and
     * index 6 is the fallback manual colour, so the list needs at least seven entries.
     */
    lateinit var defaultEventColorList : List<String>
    /**
     * Position of the stored first reminder in the millis array, or 0 when the event has no
     * reminder; isReminderChanged compares the current index with it.
     */
    private var dbReminderIndex: Int = 0
    /**
     * Raw stored interval of the first reminder, kept so saveEvent can still send it when it
     * matches no entry of the millis array.
     */
    private var dbReminderInterval: Int? = null

    /**
     * Chooses between the create and save use cases and lets onSaveButtonClick skip change
     * detection for new events.
     */
    private var shouldCreateEvent = true
    /**
     * Result of the last successful create or save; onBackPressed uses it to report a save made
     * before the user backed out, as after adding another event.
     */
    var newlyAddedEvent: Event? = null

    /**
     * Starts at Initial; each navigation state is set on the main thread with setValue, and
     * onEditAdvancedDescriptionResult sets it back to Initial after the description editor
     * returns.
     */
    private val mEditEventState = MutableLiveData<EditEventState>(Initial)
    val editEventState: LiveData<EditEventState> = mEditEventState

    var advancedDescriptionElements: List<EditAdvancedDescriptionViewType> = emptyList()

    override var appendedCalendarFilters: List<Filter>? = null

    var view: EditEventContract.View? = null

    override val shouldShowReminderOption = ObservableField(false)

    override var eventName = ObservableField<String>()

    override var isOwner = ObservableField<Boolean>()
    override var hasEditPermission = ObservableField<Boolean>()

    override val dynamicColor = ObservableField<String>()

    override val dynamicColorTypeText = ObservableField("")
    override var selectedColorType  = ObservableField<String>()
    /**
     * -1 marks the dynamic colour; any other value indexes defaultEventColorList.
     */
    override val selectedColorPosition = ObservableField<Int>()

    override val defaultEventColorExpanded = ObservableField<Boolean>(false)

    override val startDateTime = FormattedDateTimeObservable()
    override val endDateTime = FormattedDateTimeObservable()
    override val startTimeZone = TimezoneObservable()
    override val endTimeZone = TimezoneObservable()

    /**
     * -1 means not yet resolved: initViewModelFields looks up the stored reminder only while the
     * field still holds -1, so a choice made before a re-initialise survives.
     */
    override val reminderIndex = ObservableField<Int>(-1)
    override val recurrenceString = ObservableField<String>()
    override val recurrenceFormattedString = ObservableField<String>()

    override val isDbEventRecurring = ObservableField<Boolean>()

    override var eventTagStrings = StringListObservable("")

    override var location = ObservableField<Location>()
    override var reqReceiver = ObservableField<Calendar>()

    override var addAnotherEvent = ObservableField(false)

    /**
     * Set to true by handleException on either date-order error and cleared by every successful
     * date, time or timezone update.
     */
    override var isEndDateTimeWrong = ObservableField(false)

    /**
     * Reacts to the all-day switch being toggled by the user or the layout.
     */
    private val isAllDayListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Only the switch-off case, with a value of false or null, resets times; switching
            // all-day on leaves start and end as they are.
            if(!((sender as ObservableField<Boolean>).get() ?: false)) {
                // Zones are reset first so the start can then be moved into the new start zone
                // while keeping its wall-clock date and time.
                startTimeZone.zone = getInitialStartTimeZone()
                endTimeZone.zone = getInitialEndTimeZone()
                // Without a start date/time there is nothing to reset, not even the reminder
                val time = startDateTime.dateTime?.withZoneRetainFields(startTimeZone.zone) ?: return
                val currentTime = getCurrentTimeWithOffset(StartInitialDateTime.hourOffset)
                // Keeps the date and puts the start on the hour: a shifted current time of 14:37
                // gives a start of 14:00 and, on the next line, an end of 15:00.
                startDateTime.dateTime = time.withTime(currentTime.hourOfDay, 0, 0, 0)
                endDateTime.dateTime = startDateTime.dateTime!!.plusHours(1)
            }
            reminderIndex += 0
        }
    }

    private val isAllDayEvent = ObservableField<Boolean>()

    override fun isAllDayEvent(): ObservableField<Boolean> = isAllDayEvent

    /**
     * Loads the rich description for eventId on the main scope and falls back to a single empty
     * details item, so the editor always has at least one element. It reads eventId, so it finds
     * stored content only after initialise.
     */
    fun onCreate() {
        uiScope.launch {
            advancedDescriptionElements = getEventAdvancedDescriptionUseCase.execute(eventId).toUI()
            if (advancedDescriptionElements.isEmpty())
                advancedDescriptionElements = listOf(EventDetailsItem())
        }
    }

    /**
     * Must run before initialise or onCreate, because every use case here is lateinit and would
     * throw if read first. It also resolves the default colour strings and the empty-tag text from
     * resources.
     */
    fun setDependencies(
        resources: Resources,
        getEditEventInfoUseCase: GetEditEventInfoUseCase,
        getEventDynamicColorUseCase: GetEventDynamicColorUseCase,

        getReminderUseCase: GetReminderUseCase,

        saveEventUseCase: SaveEventUseCase,
        createEventUseCase: CreateEventUseCase,
        deleteEventUseCase: DeleteEventUseCase,

        setStartDateUseCase: ISetStartDateUseCase,
        setStartTimeUseCase: ISetStartTimeUseCase,
        setStartTimeZoneUseCase: ISetStartTimezoneUseCase,
        setEndDateUseCase: ISetEndDateUseCase,
        setEndTimeUseCase: ISetEndTimeUseCase,
        setEndTimezoneUseCase: ISetEndTimezoneUseCase,

        getInitialDateTimeUseCase: IGetInitialDateTimeUseCase,
        getInitialTimezoneUseCase: IGetInitialTimezoneUseCase,

        getEventBodyUseCase: IGetEventBodyUseCase,

        recurrenceFormatter: RecurrenceFormat,

        getEventAdvancedDescriptionUseCase: GetEventAdvancedDescriptionUseCase,

        getMyPersonalCalendarIdUseCase: GetMyPersonalCalendarIdUseCase,
        getCalendarUseCase: GetCalendarUseCase
    ) {
        this.resources = resources

        this.getEditEventInfoUseCase = getEditEventInfoUseCase
        this.getEventDynamicColorUseCase = getEventDynamicColorUseCase
        this.getReminderUseCase = getReminderUseCase
        this.saveEventUseCase = saveEventUseCase
        this.createEventUseCase = createEventUseCase
        this.deleteEventUseCase = deleteEventUseCase
        this.setStartDateUseCase = setStartDateUseCase
        this.setStartTimeUseCase = setStartTimeUseCase
        this.setStartTimeZoneUseCase = setStartTimeZoneUseCase
        this.setEndDateUseCase = setEndDateUseCase
        this.setEndTimeUseCase = setEndTimeUseCase
        this.setEndTimezoneUseCase = setEndTimezoneUseCase
        this.recurrenceFormatter = recurrenceFormatter
        this.getEventAdvancedDescriptionUseCase = getEventAdvancedDescriptionUseCase
        this.getInitialDateTimeUseCase = getInitialDateTimeUseCase
        this.getInitialTimezoneUseCase = getInitialTimezoneUseCase
        this.getEventBodyUseCase = getEventBodyUseCase

        this.getMyPersonalCalendarIdUseCase = getMyPersonalCalendarIdUseCase
        this.getCalendarUseCase = getCalendarUseCase

        this.defaultEventColorList = DEFAULT_EVENT_COLOR_IDS.map { resources.getString(it) }
        this.dynamicColor.set(defaultEventColorList[0])

        this.eventTagStrings.emptyStateString = resources.getString(R.string.no_tags)
    }

    /**
     * Records whether this is a create and which event is being edited, then starts the
     * asynchronous load; saveEvent calls it again with a null event id to prepare a fresh form.
     */
    fun initialise(
        view: EditEventContract.View,
        isCreateOperation: Boolean,
        calendarId: String?,
        eventId: String?
    ) {
        this.eventId = eventId
        this.view = view
        shouldCreateEvent = isCreateOperation

        initViewModelFields(calendarId, eventId)
    }

    /**
     * Builds the request body synchronously from the current fields, then runs create or save on
     * the main scope, showing loading around the call whatever the outcome.
     */
    override fun saveEvent(allOccurences: Boolean) {// allOccurences means all events of same series if recurring event
        val reqBody = getSaveRequestBody(allOccurences)
        val reminderMillisList = getReminderMillisList(reqBody?.isAllDay ?: false)
        // The index chosen in the UI is mapped to milliseconds through the array that matches the
        // event's all-day flag. Both arrays must be the same length as their text arrays,
        // otherwise this lookup can go out of range.
        // An index of -1 (a stored interval missing from the array) keeps the stored interval.
        val reminderInterval = reminderMillisList.getOrNull(reminderIndex.get() ?: 0) ?: dbReminderInterval ?: 0
        uiScope.launch {
            view?.onLoading(true)
            try {
                // The result is stored before branching, so onBackPressed can report it even when
                // the form is reset for another event.
                newlyAddedEvent =
                    if (shouldCreateEvent)
                        createEventUseCase.execute(
                            CreateEventUseCaseInput(
                                reqBody,
                                reminderInterval,
                                appendedCalendarFilters
                            )
                        )
                    else
                        saveEventUseCase.execute(
                            SaveEventUseCaseInput(
                                reqBody,
                                reminderInterval,
                                appendedCalendarFilters
                            )
                        )
                // When adding another event, the form is reloaded as a create in the same
                // calendar; date, time, zone, all-day, tag and location fields that already hold
                // values keep them, because initViewModelFields fills them only when empty.
                if (addAnotherEvent.get()!!) {
                    view?.showCreatedNewEventMessage(newlyAddedEvent?.name ?: "")
                    initialise(
                        view!!,
                        true,
                        calendarId,
                        null
                    )
                } else view?.onSaveCompleted(newlyAddedEvent)
            } catch (ex: Exception) {
                // Any failure, including validation errors thrown by the use cases, is turned into
                // a view error by handleException.
                handleException(ex)
            } finally {
                view?.onLoading(false)
            }
        }
    }

    /**
     * Reports completion only after the delete use case returns; failures go through
     * handleException instead.
     */
    override fun deleteEvent() {
        uiScope.launch {
            try {
                deleteEventUseCase.execute(eventId ?: "")
                view?.onDeleteCompleted()
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Joda months run from 1 to 12 while the date dialog takes 0 to 11, so March (3) is sent as 2;
     * setStartDate and setEndDate add the 1 back. With no start set yet, the current time is
     * shown.
     */
    override fun onStartDateClick() {
        val dateTime = startDateTime.dateTime ?: (System.currentTimeMillis()).toDateTime()
        view?.showStartDateDialog(
            dateTime.year,
            dateTime.monthOfYear - 1,
            dateTime.dayOfMonth
        )
    }

    override fun onEndDateClick() {
        val dateTime = endDateTime.dateTime ?: (System.currentTimeMillis()).toDateTime()
        view?.showEndDateDialog(
            dateTime.year,
            dateTime.monthOfYear - 1,
            dateTime.dayOfMonth
        )
    }

    override fun onStartTimeClick() {
        val dateTime = startDateTime.dateTime ?: (System.currentTimeMillis()).toDateTime()
        view?.showStartTimeDialog(
            dateTime.hourOfDay,
            dateTime.minuteOfHour,
            true
        )
    }

    override fun onEndTimeClick() {
        val dateTime = endDateTime.dateTime ?: (System.currentTimeMillis()).toDateTime()
        view?.showEndTimeDialog(
            dateTime.hourOfDay,
            dateTime.minuteOfHour,
            true
        )
    }

    /**
     * Shows the text list that matches the current all-day flag, so the same index means a
     * different reminder in each mode.
     */
    override fun onReminderClick() {
        val reminderIndex = reminderIndex.get() ?: 0
        val isAllDay = isAllDayEvent().get() ?: false
        val reminderList = getReminderList(isAllDay)
        view?.showReminderDialog(reminderIndex, reminderList.toTypedArray())
    }

    /**
     * Passes 0 as the start millis when no start is set yet.
     */
    override fun onRecurrenceClick() {
        view?.showRecurrenceDialog(
            recurrence,
            startDateTime.dateTime?.millis ?: 0
        )
    }

    override fun onKeywordsClick() {
        val id = (eventDay)?.event?.eventId

        view?.showTagsScreen(
            id,
            calendarId,
            (eventTagStrings.list)
        )
    }

    /**
     * Replaces tags and filters, then recomputes the dynamic colour from the new tag list and
     * resets the colour selection to the event's initial colour type.
     */
    override fun onTagsChange(
        selectedTags: ArrayList<String>,
        selectedFilters: ArrayList<Filter>
    ) {
        uiScope.launch {
            eventTagStrings.list = selectedTags
            appendedCalendarFilters = selectedFilters.toList()
            changeEventDynamicColor(calendarId, eventTagStrings.list)
            setupSelectedColor()
        }
    }

    /**
     * Keeps the recurrence object together with its readable text and its rule string;
     * getSaveRequestBody sends the rule string.
     */
    override fun setRecurrenceFields(r: Recurrence) {
        recurrence = r
        recurrenceFormattedString += recurrenceFormatter.format(r)
        recurrenceString += RRuleFormat.format(r)
    }

    /**
     * The use case gets both bounds and the recurrence because it may move the end or adjust the
     * recurrence to fit the new start. If it throws a date error, all fields stay unchanged and
     * handleException shows the error.
     */
    override fun setStartDate(year: Int, monthofYear: Int, day: Int) {
        uiScope.launch {
            try {
                val result = setStartDateUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    year, monthofYear + 1, day,
                    recurrence
                )
                startDateTime.dateTime = result.start
                endDateTime.dateTime = result.end
                result.recurrence?.let { setRecurrenceFields(it) }
                isEndDateTimeWrong.set(false)
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Same flow as setStartDate without the recurrence: both start and end come back from the use
     * case, which may shift the end.
     */
    override fun setStartTime(hour: Int, minute: Int) {
        uiScope.launch {
            try {
                val result = setStartTimeUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    hour, minute
                )
                startDateTime.dateTime = result.start
                endDateTime.dateTime = result.end
                isEndDateTimeWrong.set(false)
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Only the end changes here; the use case checks it against the current start, and a rejected
     * date keeps the old end.
     */
    override fun setEndDate(year: Int, monthofYear: Int, day: Int) {
        uiScope.launch {
            try {
                val result = setEndDateUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    year, monthofYear + 1, day
                )
                endDateTime.dateTime = result
                isEndDateTimeWrong.set(false)
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    override fun setEndTime(hour: Int, minute: Int) {
        uiScope.launch {
            try {
                val result = setEndTimeUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    hour, minute
                )
                endDateTime.dateTime = result
                isEndDateTimeWrong.set(false)
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * The use case returns both the re-expressed start and the zone it accepted, and both are
     * stored together.
     */
    override fun onStartTimezoneChange(newTimezone: DateTimeZone) {
        uiScope.launch {
            try {
                val result = setStartTimeZoneUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    newTimezone
                )
                startDateTime.dateTime = result.resultDateTime
                startTimeZone.zone = result.timezone
                isEndDateTimeWrong.set(false)
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    override fun onEndTimezoneChange(newTimezone: DateTimeZone) {
        uiScope.launch {
            try {
                val result = setEndTimezoneUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    newTimezone
                )
                endDateTime.dateTime = result.resultDateTime
                endTimeZone.zone = result.timezone
                isEndDateTimeWrong.set(false)
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Keeps coordinates only when the address is non-empty and both latitude and longitude are
     * non-zero. Otherwise it stores zero coordinates and an empty address, using the name, or else
     * the address, as the name: name "" with address "A" gives Location(0.0, 0.0, "A", "").
     */
    override fun updateLocation(address: String, name: String, latitude: Double, longitude: Double) {
        location.set(
            if(address.isNotEmpty() && latitude != 0.0 && longitude != 0.0)
                Location(latitude, longitude, name, address)
            else
                Location(0.0, 0.0, if(name.isNotEmpty()) name else if(address.isEmpty()) "" else address, "")
        )
    }

    /**
     * Loads the calendar shown as the destination and, only for a non-null id, makes it the
     * calendar the event is saved in; a null id leaves both unchanged.
     */
    suspend fun updateReqReceiver(calendarId: String?) {
        if (calendarId != null) {

            val result = getCalendarUseCase.execute(calendarId)

            reqReceiver.set(result)
            this.calendarId = calendarId
        }
    }

    override fun toggleDefaultEventColorExpanded() {
        defaultEventColorExpanded += defaultEventColorExpanded.get()?.not()
    }


    /**
     * Picking a palette dot switches to a manual colour at that index; onDynamicColorClick below
     * uses -1 to mean no palette entry.
     */
    override fun onColorDotItemClick(item: String, position: Int) {
        selectedColorPosition += position
        selectedColorType += "manual"
    }

    override fun onDynamicColorClick() {
        selectedColorType += "dynamic"
        selectedColorPosition += -1
    }

    /**
     * New events save without change checks. For stored events, no change closes the screen. A
     * recurring event with only name, location, reminder, colour type, tag or description changes
     * asks whether to apply them to one or all occurrences. A recurring event with other changes
     * shows the single-occurrence dialog, and anything else saves.
     */
    override fun onSaveButtonClick() {
        if(shouldCreateEvent){
            saveEvent()
            return
        }

        if (isEdited())	{
            if (isEditingSupportedRecurringFields()) {
                view?.showSelectRecurrenceTypeDialog()
            } else if (isDbEventRecurring.get() == true) {
                view?.showSavedSingleOcurrenceDialog()
            } else {
                saveEvent()
            }
        } else {
            view?.dismissScreen()
        }
    }

    /**
     * Emits only when a zone id is known; the state carries the current id as the starting value.
     */
    override fun onStartTimezoneClick() {
        startTimeZone.id?.let { init ->
            mEditEventState.setValue(ShowStartTimezoneScreen(init))
        }
    }

    override fun onEndTimezoneClick() {
        endTimeZone.id?.let { init ->
            mEditEventState.setValue(ShowEndTimezoneScreen(init))
        }
    }

    override fun onAdvancedDescriptionClick() {
        mEditEventState.setValue(ShowEditAdvancedDescriptionScreen)
    }

    /**
     * Reads the id from the loaded calendar rather than from calendarId; after updateReqReceiver
     * the two match.
     */
    fun getCalendarId(): String? {
        return this.reqReceiver.get()?.calendarId
    }

    /**
     * Resets the navigation state so the editor is not reopened, then keeps the returned list; a
     * null result keeps the current one. Once the description differs, it stays marked as edited
     * even if a later edit restores it.
     */
    fun onEditAdvancedDescriptionResult(elements: List<EditAdvancedDescriptionViewType>?) {
        mEditEventState.setValue(Initial)
        elements?.let {
            isEventDescriptionEdited = isEventDescriptionEdited || elements != advancedDescriptionElements
            advancedDescriptionElements = elements
        }
    }

    /**
     * True only for a stored recurring event where at least one per-occurrence field changed and
     * none of the timing or recurrence fields did; a calendar change counts in neither group.
     */
    private fun isEditingSupportedRecurringFields(): Boolean =
        ( isDbEventRecurring.get() == true
                && ( isNameChanged()
                || isLocationChanged()
                || isReminderChanged()
                || isColorTypeChanged()
                || isEventTagsChanged()
                || isEventDescriptionEdited
                )
                && !isStartDateTimeChanged()
                && !isEndDateTimeChanged()
                && !isAllDayChanged()
                && !isStartTimezoneChanged()
                && !isEndTimezoneChanged()
                && !isRecurrenceChanged()
                )

    override fun isEditingEvent(): Boolean = eventId != null

    /**
     * Combines every change check; the same checks, without the calendar one, decide which dialog
     * onSaveButtonClick shows.
     */
    override fun isEdited() =
        isNameChanged()
                || isColorTypeChanged()
                || isStartDateTimeChanged()
                || isEndDateTimeChanged()
                || isAllDayChanged()
                || isStartTimezoneChanged()
                || isEndTimezoneChanged()
                || isReminderChanged()
                || isRecurrenceChanged()
                || isEventTagsChanged()
                || isLocationChanged()
                || isEventDescriptionEdited
                || isCalendarIdChanged()

    /**
     * Clamps -1 and other negatives to 0, so an unresolved index shows the first text; an index
     * past the end of the list still throws.
     */
    override fun getReminderText(index: Int): String {
        val safeReminderIndex = if (index < 0) 0 else index
        val isAllDay = isAllDayEvent().get() ?: false
        return getReminderList(isAllDay)[safeReminderIndex]
    }

    /**
     * Four cases. Edited after an earlier save: ask first, then close for a create or report
     * completion with null for an edit. Edited without a save: ask first, then close. An earlier
     * save with no new edits: report that event. Otherwise: just close.
     */
    override fun onBackPressed() {
        val view = view ?: return
        if (isEdited() && newlyAddedEvent != null) {
            view.showDismissDialog {
                if (shouldCreateEvent) {
                    view.dismissScreen()
                } else {
                    view.onSaveCompleted(null)
                }
            }
        } else if (isEdited()) {
            this.view?.showDismissDialog { view.dismissScreen() }
        } else if (newlyAddedEvent != null){
            view.onSaveCompleted(newlyAddedEvent)
        } else {
            view.dismissScreen()
        }
    }

    /**
     * Drops the view, detaches the all-day listener and cancels all launched coroutines, so no
     * late result reaches a destroyed screen.
     */
    override fun onCleared() {
        view = null
        isAllDayEvent().removeOnPropertyChangedCallback(isAllDayListener)
        viewModelJob.cancel()
    }

    /**
     * Blank names become the localised new-event text. The colour is the palette entry at
     * selectedColorPosition, then the stored colour, then a literal fallback; -1 (dynamic) goes
     * straight to the stored colour. A null colour type falls back to the initial type.
     */
    private fun getSaveRequestBody(allOccurrences: Boolean) = getEventBodyUseCase.execute(
        allOccurrences = allOccurrences,
        event = eventDay?.event,
        eventName = eventName.get().let { if (it.isNullOrBlank()) resources.getString(R.string.new_event) else it },
        calendarId = calendarId,
        isAllDayEvent = isAllDayEvent().get(),
        startDateTime = startDateTime.dateTime,
        endDateTime = endDateTime.dateTime,
        startTimezoneId = startTimeZone.id,
        endTimezoneId = endTimeZone.id,
        location = location.get(),
        selectedColor = defaultEventColorList.getOrNull(selectedColorPosition.get() ?: -1) ?: eventDay?.event?.color ?: "#ff9300",
        selectedColorType = selectedColorType.get() ?: getInitialColorType(),
        eventTagStrings = eventTagStrings.list,
        recurrenceString = recurrenceString.get(),
        advancedDescriptionElements = advancedDescriptionElements
    )

    /**
     * Date, time, zone, all-day, tag and location fields are filled only when still empty, so a
     * second call from saveEvent keeps the user's values. Order matters: eventDay must be set
     * before the initial-value helpers run, and calendarId must be resolved before
     * updateReqReceiver.
     */
    private fun initViewModelFields(
        initialCalendarId: String?,
        originatingEventId: String?
    ) {
        uiScope.launch {
            try {
            val editEventInfo = getEditEventInfoUseCase.execute( GetEditEventInfoUseCase.Input(
                originatingEventId = originatingEventId,
                initialCalendarId = initialCalendarId
            ))
            this@EditEventViewModel.eventDay = editEventInfo.event

            val event = eventDay?.event

            eventName += (event?.name)
            isOwner += editEventInfo.eventLinkIsOwner
            hasEditPermission += editEventInfo.originatingCalendarHasEdit
            defaultEventColorExpanded += false
            // The stored flag is used only when nothing is set yet; null on both sides gives
            // false.
            isAllDayEvent += (isAllDayEvent().get() ?: (eventDay?.isAllDay) ?: false)
            startDateTime.dateTime = startDateTime.dateTime ?: getInitialStartDateTime()
            endDateTime.dateTime = endDateTime.dateTime ?: getInitialEndDateTime()
            startTimeZone.zone = startTimeZone.zone ?: getInitialStartTimeZone()
            endTimeZone.zone = endTimeZone.zone ?: getInitialEndTimeZone()

            val isAllDay = isAllDayEvent().get() ?: false
            // -1 triggers a lookup of the stored reminder; a stored interval missing from the
            // millis array yields -1 again, which hides the reminder option below.
            reminderIndex += reminderIndex.get().let {integer ->
                if(integer == -1){
                    dbReminderIndex = getDbReminderIndex(originatingEventId, isAllDay)
                    dbReminderIndex
                }else{
                    integer
                }
            }

            // For a loaded event the option needs a resolved index and the "classic" kind; without
            // an event only the index counts.
            shouldShowReminderOption.set(
                eventDay?.let { (reminderIndex.get() != -1) && it.kind ==  "classic" } ?:
                (reminderIndex.get() != -1)
            )

            // recurrence is non-null only after the user chose one, so this refreshes the text
            // fields on a re-initialise.
            recurrence?.let { recurrence ->
                setRecurrenceFields(recurrence)
            }

            eventTagStrings.list = eventTagStrings.list ?: (event?.tags ?: arrayListOf())

            // Uses the calendar passed to initialise and the event id, because calendarId itself
            // is resolved only further down; skipped when a colour type was already chosen.
            if (selectedColorType.get() == null) {
                changeEventDynamicColor(initialCalendarId, originatingEventId)
                setupSelectedColor()
            }

            location += (location.get() ?: event?.location ?: defaultEmptyLocation)

            // An event with a parent id is an occurrence of a series.
            isDbEventRecurring += event?.parentId != null

            // Must come before updateReqReceiver, which reads calendarId.
            initCalendarId(initialCalendarId, editEventInfo)
            updateReqReceiver(calendarId)

            // Attached last, so setting the all-day value above does not trigger the time reset.
            isAllDayEvent().addOnPropertyChangedCallback(isAllDayListener)
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Without an initial calendar, the event goes to the personal calendar, which is also
     * remembered for isCalendarIdChanged; otherwise the stored event's originating calendar wins
     * over the given id.
     */
    private suspend fun initCalendarId(
        initialCalendarId: String?,
        editEventInfo: GetEditEventInfoUseCase.Output
    ) {
        calendarId = if(initialCalendarId == null) {
            personalCalendarId = getMyPersonalCalendarIdUseCase.execute()
            personalCalendarId
        } else {
            editEventInfo.event?.event?.originatingCalendarId ?: initialCalendarId
        }
    }

    /**
     * Resets the selection to the event's initial colour type: dynamic selects -1, and manual
     * selects the palette index closest to the stored colour, or to palette entry 6 for a new
     * event.
     */
    private fun setupSelectedColor() {

        val initialColorType = getInitialColorType()
        selectedColorType += initialColorType

        if (isDynamicEventColorType(initialColorType)) {
            selectedColorPosition += -1
        } else {
            val initialColor = getInitialManualColor()
            selectedColorPosition += initialColor.closestIndexedColor(defaultEventColorList).first
        }
    }

    /**
     * Does nothing without a calendar. The second argument is passed through untouched, as an
     * event id from initViewModelFields or a tag list from onTagsChange, and the returned type
     * picks the subtitle text.
     */
    private suspend fun changeEventDynamicColor(calendarId: String?, event: Any?) {
        if (calendarId == null) return
        val (color, type) = getEventDynamicColorUseCase.execute(Pair(calendarId, event))

        dynamicColor += color

        dynamicColorTypeText += when (type) {
            DynamicColorType.Calendar -> {
                resources.getString(R.string.dynamic_color_subtitle_calendar)
            }
            DynamicColorType.Filter -> {
                resources.getString(R.string.dynamic_color_subtitle_filter)
            }
        }
    }

    /**
     * Logs every failure, then shows date-order errors and flags the end field, only logs invalid
     * input, and treats any other exception as a network error.
     */
    private fun handleException(ex: Exception) {
        Timber.w(ex, "There was an issue editing event!")
        when (ex) {
            is NameIsMandatory -> view?.showError(ErrorStatus.EventNameMandatory)
            is StartDateAfterEndDateError -> {
                isEndDateTimeWrong.set(true)
                view?.showError(ErrorStatus.StartDateAfterEndDateError)
            }
            is EndDateBeforeStartDateError -> {
                isEndDateTimeWrong.set(true)
                view?.showError(ErrorStatus.EndDateBeforeStartDateError)
            }
            is InvalidDateTimeInput -> Timber.d("InvalidDateTimeInput")
            else -> view?.showError(ErrorStatus.NetworkError)
        }
    }

    /**
     * Stored events without a colour type, and new events, count as manual.
     */
    private fun getInitialColorType(): String = eventDay?.event?.colorType ?: "manual"
    private fun getInitialManualColor(): String = eventDay?.event?.color ?: defaultEventColorList[6]

    private var isEventDescriptionEdited = false

    private fun getInitialStartDateTime(): DateTime = getInitialDateTimeUseCase.execute(eventDay, StartInitialDateTime)
    private fun getInitialEndDateTime(): DateTime = getInitialDateTimeUseCase.execute(eventDay, EndInitialDateTime)

    private fun getInitialStartTimeZone(): DateTimeZone = getInitialTimezoneUseCase.execute(eventDay?.event?.startTimezone)
    private fun getInitialEndTimeZone(): DateTimeZone = getInitialTimezoneUseCase.execute(eventDay?.event?.endTimezone)

    /**
     * Loads stored reminders only for an existing id and records the first one's interval. Returns
     * 0 when there is none, else that interval's position in the millis array: with intervals [a,
     * b, c] and a stored b it returns 1, and an interval not in the array gives -1.
     */
    private suspend fun getDbReminderIndex(originatingEventId: String?, isAllDay: Boolean): Int {
        val reminderIntervals = getReminderMillisList(isAllDay)
        val reminders = originatingEventId?.let {
            getReminderUseCase.execute(it)
        }
        dbReminderInterval = reminders?.firstOrNull()?.fireInterval

        return if (reminders.isNullOrEmpty()) 0 else
            reminderIntervals.indexOf(reminders[0].fireInterval)
    }

    /**
     * Picks the text array for the all-day or the timed reminder set; getReminderMillisList
     * resolves the same index to milliseconds.
     */
    private fun getReminderList(isAllDay: Boolean): List<String> {
        val reminderListId = if(isAllDay) R.array.allday_reminders else R.array.reminders
        return resources.getStringArray(reminderListId).toList()
    }

    private fun getReminderMillisList(isAllDay: Boolean): List<Int> {
        val reminderMillisListId = if(isAllDay) R.array.allday_reminders_millis else R.array.reminders_millis
        return resources.getIntArray(reminderMillisListId).toList()
    }

    private val defaultEmptyLocation = Location(0.0, 0.0, "", "")

    /**
     * An unset location never counts as a change. Otherwise it is compared with the stored
     * location, or with the empty default for a new event, so a new event left at the default is
     * not edited.
     */
    private fun isLocationChanged(): Boolean {
        return with(location.get() ?: return false) {
            this != (eventDay?.event?.location ?: defaultEmptyLocation)
        }
    }

    private fun isEventTagsChanged(): Boolean = eventTagStrings.list != (eventDay?.event?.tags ?: arrayListOf<String>())
    private fun isRecurrenceChanged(): Boolean = recurrence != null
    /**
     * A null index is not a change; for a new event dbReminderIndex stays 0, so picking the first
     * reminder is not a change either.
     */
    private fun isReminderChanged(): Boolean = reminderIndex.get() != null && reminderIndex.get() != dbReminderIndex

    /**
     * Compared with the zone that the initial-timezone use case derives from the stored event, so
     * a new event counts as changed once its zone differs from that default.
     */
    private fun isStartTimezoneChanged(): Boolean =
        startTimeZone.zone != null
                && startTimeZone.zone != getInitialStartTimeZone()

    private fun isEndTimezoneChanged(): Boolean =
        endTimeZone.zone != null
                && endTimeZone.zone != getInitialEndTimeZone()

    /**
     * A new event counts as originally not all-day.
     */
    private fun isAllDayChanged(): Boolean =
        isAllDayEvent().get() != null && isAllDayEvent().get() != ( eventDay?.isAllDay ?: false)

    /**
     * Compares with the stored calendar when there is one, otherwise with the personal calendar
     * chosen at load; if neither is known, it reports no change.
     */
    private fun isCalendarIdChanged(): Boolean {
        val originatingCalendarId = eventDay?.event?.originatingCalendarId
        return if (originatingCalendarId != null) {
            calendarId != (originatingCalendarId)
        } else if (personalCalendarId != null) {
            calendarId != (personalCalendarId)
        } else {
            false
        }
    }

    /**
     * isEqual compares instants, so the same moment in another zone is not a change; an unset
     * start is never a change.
     */
    private fun isStartDateTimeChanged(): Boolean =
        startDateTime.dateTime != null && startDateTime.dateTime?.isEqual(getInitialStartDateTime()) == false

    private fun isEndDateTimeChanged(): Boolean =
        endDateTime.dateTime != null && endDateTime.dateTime?.isEqual(getInitialEndDateTime()) == false

    /**
     * A null selection counts as changed, because null never equals the non-null initial type.
     */
    private fun isColorTypeChanged(): Boolean {
        return !(selectedColorType.get().equals(getInitialColorType(), ignoreCase = true))
    }

    /**
     * Null and empty names are treated as equal.
     */
    private fun isNameChanged(): Boolean =
        (eventName.get() ?: "") != (eventDay?.event?.name ?: "")

    private fun isDynamicEventColorType(eventColorType: String): Boolean = eventColorType.equals("dynamic", ignoreCase = true)

    private fun areColorsEqual(color1: String?, color2: String?): Boolean {
        val c1 = color1?.takeLast(6)
        val c2 = color2?.takeLast(6)
        return c1.equals(c2, ignoreCase = true)
    }
}
