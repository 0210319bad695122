/*
 * Drives the event form. The activity turns menu taps, back presses and dialog choices into calls
 * on EditEventViewModel. The view model answers through the EditEventContract.View methods and the
 * editEventState LiveData, which open pickers, dialogs and child screens started for a result.
 * onActivityResult sorts each answer by its request code and hands it back to the view model. The
 * isLoading flag, set by onLoading and read by onPrepareOptionsMenu, keeps the save item disabled
 * while work runs. A save or delete ends the screen with a result intent for the caller.
 */
package com.cyrivik.events.edit.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivityEditEventBinding
import com.cyrivik.calendar.ColorAdapter
import com.cyrivik.calendar.model.Filter
import com.cyrivik.calendar.usecases.GetCalendarUseCase
import com.cyrivik.common.dependencies.appResources
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.eventRepository
import com.cyrivik.common.dependencies.reminderRepository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.ui.wrapper.ToolbarWrapper
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.events.edit.EditEventConstants.ADVANCED_DESCRIPTION_EXTRA
import com.cyrivik.events.edit.EditEventConstants.EDIT_EVENT_ADVANCED_DESCRIPTION_REQUEST_CODE
import com.cyrivik.events.edit.data.model.ShowEditAdvancedDescriptionScreen
import com.cyrivik.events.edit.data.model.ShowEndTimezoneScreen
import com.cyrivik.events.edit.data.model.ShowStartTimezoneScreen
import com.cyrivik.events.edit.ui.EditEventContract
import com.cyrivik.events.edit.ui.ErrorStatus
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.model.EditEventViewModel
import com.cyrivik.events.edit.ui.model.EditEventViewModelFactory
import com.cyrivik.events.edit.usecases.CreateEventUseCase
import com.cyrivik.events.edit.usecases.DeleteEventUseCase
import com.cyrivik.events.edit.usecases.GetDynamicColorUseCase
import com.cyrivik.events.edit.usecases.GetEditEventInfoUseCase
import com.cyrivik.events.edit.usecases.GetEventAdvancedDescriptionUseCase
import com.cyrivik.events.edit.usecases.GetEventDynamicColorUseCase
import com.cyrivik.events.edit.usecases.GetMyPersonalCalendarIdUseCase
import com.cyrivik.events.edit.usecases.GetReminderUseCase
import com.cyrivik.events.edit.usecases.LinkToPublicCalendarsUseCase
import com.cyrivik.events.edit.usecases.SaveEventUseCase
import com.cyrivik.events.edit.usecases.datetime.GetEventBodyUseCase
import com.cyrivik.events.edit.usecases.datetime.GetInitialDateTimeUseCase
import com.cyrivik.events.edit.usecases.datetime.GetInitialTimezoneUseCase
import com.cyrivik.events.edit.usecases.datetime.SetEndDateUseCase
import com.cyrivik.events.edit.usecases.datetime.SetEndTimeUseCase
import com.cyrivik.events.edit.usecases.datetime.SetEndTimezoneUseCase
import com.cyrivik.events.edit.usecases.datetime.SetStartDateUseCase
import com.cyrivik.events.edit.usecases.datetime.SetStartTimeUseCase
import com.cyrivik.events.edit.usecases.datetime.SetStartTimezoneUseCase
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.model.db.Location
import com.cyrivik.recurrence.Recurrence
import com.cyrivik.recurrence.Recurrence.EndType
import com.cyrivik.recurrence.Recurrence.Period
import com.cyrivik.recurrence.RecurrenceFormat
import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Creates an event in a calendar, or edits or deletes one, with its dates, times, time zones,
 * recurrence, reminder, colour, location, tags, receiving calendar and advanced description.
 */
class EditEventActivity : AppCompatActivity(), EditEventContract.View {

    private lateinit var binding: ActivityEditEventBinding
    private lateinit var viewModel: EditEventViewModel
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (root, binding) = ToolbarWrapper()
            .wrapContentViewWithDatabinding<ActivityEditEventBinding>(this, R.layout.activity_edit_event)
        (binding.root.layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.ScrollingViewBehavior()
        setContentView(root)
        this.binding = binding
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A caller that sends no flag gets the create mode.
        val isCreate = intent.getBooleanExtra("create_new_event_intent_key", true)
        setTitle(if (isCreate) R.string.new_event else R.string.edit_event)
        // ViewModelProviders keeps one instance per activity across recreation, so the factory is
        // consulted only when no view model exists yet.
        viewModel = ViewModelProviders.of(this, viewModelFactory()).get(EditEventViewModel::class.java)
        binding.view = this
        binding.viewModel = viewModel
        // The saved state is null only on the first creation, so the view model loads the event or
        // defaults once and a turned phone keeps the user's edits.
        if (savedInstanceState == null) {
            viewModel.initialise(this, isCreate, intent.getStringExtra("calendar_id_intent_key"), intent.getStringExtra(EVENT_ID_KEY))
            viewModel.onCreate()
        } else {
            // Made again (the phone was turned): the kept view model reports to this screen now.
            viewModel.view = this
        }
        // The observer is tied to this activity's lifecycle, so a recreated screen gets a fresh
        // observer and the old one is dropped; the request code passed with each timezone screen
        // tells onActivityResult whether start or end was picked.
        viewModel.editEventState.observe(this, Observer { state ->
            when (state) {
                is ShowStartTimezoneScreen -> showTimezoneScreen(state.timezoneId, START_TIMEZONE_REQUEST)
                is ShowEndTimezoneScreen -> showTimezoneScreen(state.timezoneId, END_TIMEZONE_REQUEST)
                is ShowEditAdvancedDescriptionScreen -> startActivityForResult(
                    Intent(this, EditEventAdvancedDescriptionActivity::class.java)
                        .putExtra(ADVANCED_DESCRIPTION_EXTRA, ArrayList(viewModel.advancedDescriptionElements)),
                    EDIT_EVENT_ADVANCED_DESCRIPTION_REQUEST_CODE
                )
                else -> Unit
            }
        })
    }

    /**
     * The use cases are wired to the repositories from the common dependencies; the factory must
     * pass them in the order EditEventViewModelFactory declares.
     */
    private fun viewModelFactory(): EditEventViewModelFactory {
        // One instance is shared by the save and create use cases.
        val linkToPublicCalendars = LinkToPublicCalendarsUseCase(calendarRepository)
        return EditEventViewModelFactory(
            appResources,
            GetEditEventInfoUseCase(eventRepository, calendarRepository, userRepository),
            GetEventDynamicColorUseCase(eventRepository, calendarRepository, GetDynamicColorUseCase()),
            GetReminderUseCase(reminderRepository),
            SaveEventUseCase(eventRepository, calendarRepository, linkToPublicCalendars),
            CreateEventUseCase(eventRepository, calendarRepository, linkToPublicCalendars),
            DeleteEventUseCase(eventRepository, reminderRepository),
            SetStartDateUseCase(),
            SetStartTimeUseCase(),
            SetStartTimezoneUseCase(),
            SetEndDateUseCase(),
            SetEndTimeUseCase(),
            SetEndTimezoneUseCase(),
            GetInitialDateTimeUseCase(),
            GetInitialTimezoneUseCase(),
            GetEventBodyUseCase(),
            RecurrenceFormat(),
            GetEventAdvancedDescriptionUseCase(eventRepository),
            GetMyPersonalCalendarIdUseCase(calendarRepository),
            GetCalendarUseCase(calendarRepository)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_event_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // onLoading calls invalidateOptionsMenu, so this runs again each time loading starts or
        // ends.
        menu.findItem(R.id.save_event).isEnabled = !isLoading
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow takes the same path as the back key, so the view model
            // decides between closing and asking to discard changes.
            android.R.id.home -> viewModel.onBackPressed()
            R.id.save_event -> viewModel.onSaveButtonClick()
            R.id.event_tags -> viewModel.onKeywordsClick()
            R.id.event_color -> showColorDialog()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * super is not called, so back never finishes the screen on its own; closing is left to the
     * view model.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * The palette's dots pick a manual colour; the neutral button picks the dynamic one, which
     * follows the calendar or a filter of the event's tags.
     */
    private fun showColorDialog() {
        val colors = RecyclerView(this).apply {
            // Six colour dots to a row.
            layoutManager = GridLayoutManager(context, 6)
            adapter = ColorAdapter(viewModel).apply { updateList(viewModel.defaultEventColorList) }
        }
        // The OK button has no listener and only closes the dialog; the neutral button's label is
        // read once, when the dialog is built.
        AlertDialog.Builder(this)
            .setTitle(R.string.event_color)
            .setView(colors)
            .setPositiveButton(R.string.ok, null)
            .setNeutralButton(viewModel.dynamicColorTypeText.get()) { _, _ -> viewModel.onDynamicColorClick() }
            .show()
    }

    private fun showTimezoneScreen(timezoneId: String, requestCode: Int) {
        // The current zone id goes along so the search screen can show it as the present choice.
        startActivityForResult(
            Intent(this, SearchTimezoneActivity::class.java).putExtra(SearchTimezoneActivity.TIMEZONE_ID_KEY, timezoneId),
            requestCode
        )
    }

    override fun showLocationScreen(location: Location?) {
        // With no location, empty strings and zero coordinates are sent; onActivityResult reads
        // the answer back with the same defaults.
        startActivityForResult(
            Intent(this, SelectLocationActivity::class.java)
                .putExtra(SelectLocationActivity.ADDRESS_KEY, location?.address ?: "")
                .putExtra(SelectLocationActivity.NAME_KEY, location?.name ?: "")
                .putExtra(SelectLocationActivity.LAT_KEY, location?.lat ?: 0.0)
                .putExtra(SelectLocationActivity.LNG_KEY, location?.lng ?: 0.0),
            LOCATION_REQUEST
        )
    }

    override fun showTagsScreen(eventId: String?, calendarId: String?, eventTagsStrings: List<String>?) {
        // A null tag list stays null; a non-null one is copied into an ArrayList, which the
        // string-list extra requires.
        startActivityForResult(
            Intent(this, EditEventTagsActivity::class.java)
                .putExtra(EditEventTagsActivity.EVENT_ID_KEY, eventId)
                .putExtra(EditEventTagsActivity.CALENDAR_ID_KEY, calendarId)
                .putStringArrayListExtra(EditEventTagsActivity.TAGS_KEY, eventTagsStrings?.let { ArrayList(it) }),
            TAGS_REQUEST
        )
    }

    override fun showRequestReceiverScreen() {
        startActivityForResult(
            Intent(this, SelectRequestReceiverActivity::class.java)
                .putExtra(SelectRequestReceiverActivity.CALENDAR_ID_KEY, viewModel.getCalendarId()),
            RECEIVER_REQUEST
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This check comes before the result check, so the view model is told even when the screen
        // is cancelled or returns no data, and then receives null.
        if (requestCode == EDIT_EVENT_ADVANCED_DESCRIPTION_REQUEST_CODE) {
            @Suppress("UNCHECKED_CAST")
            viewModel.onEditAdvancedDescriptionResult(
                data?.getSerializableExtra(ADVANCED_DESCRIPTION_EXTRA) as? List<EditAdvancedDescriptionViewType>
            )
        }
        // Every other request is ignored unless it ends with RESULT_OK and data.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            START_TIMEZONE_REQUEST, END_TIMEZONE_REQUEST -> {
                // Joda's forID returns the default zone for a null id and throws
                // IllegalArgumentException for an unknown one.
                val zone = DateTimeZone.forID(data.getStringExtra(SearchTimezoneActivity.TIMEZONE_ID_KEY))
                if (requestCode == START_TIMEZONE_REQUEST) viewModel.onStartTimezoneChange(zone)
                else viewModel.onEndTimezoneChange(zone)
            }
            LOCATION_REQUEST -> viewModel.updateLocation(
                data.getStringExtra(SelectLocationActivity.ADDRESS_KEY) ?: "",
                data.getStringExtra(SelectLocationActivity.NAME_KEY) ?: "",
                data.getDoubleExtra(SelectLocationActivity.LAT_KEY, 0.0),
                data.getDoubleExtra(SelectLocationActivity.LNG_KEY, 0.0)
            )
            TAGS_REQUEST -> viewModel.onTagsChange(
                data.getStringArrayListExtra(EditEventTagsActivity.TAGS_KEY) ?: arrayListOf(),
                data.getParcelableArrayListExtra<Filter>(EditEventTagsActivity.FILTERS_KEY) ?: arrayListOf()
            )
            // The update runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // before it ends.
            RECEIVER_REQUEST -> lifecycleScope.launch {
                viewModel.updateReqReceiver(data.getStringExtra(SelectRequestReceiverActivity.CALENDAR_ID_KEY))
            }
        }
    }

    override fun showStartDateDialog(year: Int, monthOfYear: Int, day: Int) {
        // The picker's month is zero-based, and it is handed back as it came, so the view model
        // gets the same base it supplied.
        DatePickerDialog(this, { _, y, m, d -> viewModel.setStartDate(y, m, d) }, year, monthOfYear, day).show()
    }

    override fun showStartTimeDialog(hour: Int, minute: Int, is24HourView: Boolean) {
        TimePickerDialog(this, { _, h, m -> viewModel.setStartTime(h, m) }, hour, minute, is24HourView).show()
    }

    override fun showEndDateDialog(year: Int, monthOfYear: Int, day: Int) {
        DatePickerDialog(this, { _, y, m, d -> viewModel.setEndDate(y, m, d) }, year, monthOfYear, day).show()
    }

    override fun showEndTimeDialog(hour: Int, minute: Int, is24HourView: Boolean) {
        TimePickerDialog(this, { _, h, m -> viewModel.setEndTime(h, m) }, hour, minute, is24HourView).show()
    }

    override fun showReminderDialog(currentSelectedReminder: Int, reminders: Array<String>) {
        AlertDialog.Builder(this)
            .setTitle(R.string.reminder_title)
            .setSingleChoiceItems(reminders, currentSelectedReminder) { dialog, which ->
                viewModel.reminderIndex.set(which)
                // No OK button exists: picking an item both sets the reminder index and closes the
                // list.
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Does not repeat, daily, weekly on chosen days, monthly on the start's day of the month or
     * yearly; then forever, until a date or a number of times.
     */
    override fun showRecurrenceDialog(initRecurrence: Recurrence?, eventStartTimeMilis: Long) {
        // The chosen index indexes this array, so R.array.recurrence_periods must list its labels
        // in the order of Period's constants.
        val periods = Period.values()
        val start = DateTime(eventStartTimeMilis)
        AlertDialog.Builder(this)
            .setTitle(R.string.recurrence_title)
            .setSingleChoiceItems(R.array.recurrence_periods, periods.indexOf(initRecurrence?.period ?: Period.NONE)) { dialog, which ->
                dialog.dismiss()
                val period = periods[which]
                // Only a monthly rule gets a day of the month, taken from the start; a start on
                // the 31st gives dayOfMonth 31, every other period gets 0.
                val recurrence = Recurrence(period, eventStartTimeMilis,
                    dayOfMonth = if (period == Period.MONTHLY) start.dayOfMonth else 0)
                when (period) {
                    Period.NONE -> viewModel.setRecurrenceFields(recurrence)
                    // The day choice is prefilled with the earlier weekly days, or else the
                    // start's weekday (Joda numbers Monday 1 to Sunday 7).
                    Period.WEEKLY -> showWeekDaysDialog(recurrence, initRecurrence?.daysOfWeek?.takeIf { it.isNotEmpty() } ?: setOf(start.dayOfWeek))
                    else -> showRecurrenceEndDialog(recurrence)
                }
            }
            .show()
    }

    private fun showWeekDaysDialog(recurrence: Recurrence, days: Set<Int>) {
        // Box i stands for weekday i+1, so R.array.week_days must begin with Monday; days {1, 3}
        // check boxes 0 and 2.
        val checked = BooleanArray(7) { it + 1 in days }
        AlertDialog.Builder(this)
            .setTitle(R.string.recurrence_title)
            .setMultiChoiceItems(R.array.week_days, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(R.string.ok) { _, _ ->
                val chosen = (1..7).filter { checked[it - 1] }.toSet()
                // Unticking every box keeps the prefilled days instead of saving a weekly rule
                // with no days.
                showRecurrenceEndDialog(recurrence.copy(daysOfWeek = chosen.ifEmpty { days }))
            }
            .show()
    }

    private fun showRecurrenceEndDialog(recurrence: Recurrence) {
        AlertDialog.Builder(this)
            .setTitle(R.string.recurrence_title)
            .setItems(R.array.recurrence_ends) { _, which ->
                when (which) {
                    // Item 0 keeps the rule exactly as built, with no end set here.
                    0 -> viewModel.setRecurrenceFields(recurrence)
                    1 -> {
                        // The end-date picker opens on the recurrence's start date; Joda's month
                        // is 1-based, hence the minus 1 here and the plus 1 on the way back.
                        val start = DateTime(recurrence.getStartDate())
                        DatePickerDialog(this, { _, y, m, d ->
                            viewModel.setRecurrenceFields(recurrence.copy(endType = EndType.BY_DATE)
                                .setEndByDate(DateTime(y, m + 1, d, 23, 59).millis))
                        }, start.year, start.monthOfYear - 1, start.dayOfMonth).show()
                    }
                    else -> {
                        // The end is set at 23:59 of the chosen day, in the default zone, so that
                        // day's occurrence still counts.
                        val count = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER }
                        AlertDialog.Builder(this)
                            .setTitle(R.string.recurrence_count)
                            .setView(count)
                            .setPositiveButton(R.string.ok) { _, _ ->
                                count.text.toString().toIntOrNull()?.takeIf { it > 0 }?.let {
                                    viewModel.setRecurrenceFields(recurrence.copy(endType = EndType.BY_COUNT, count = it))
                                }
                            }
                            .show()
                    }
                }
            }
            .show()
    }

    override fun showSavedSingleOcurrenceDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.saved_single_occurrence)
            .setPositiveButton(R.string.ok) { _, _ -> viewModel.saveEvent(false) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showSelectRecurrenceTypeDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.save_recurring_event)
            .setItems(R.array.recurring_save_types) { _, which -> viewModel.saveEvent(which == 1) }
            .show()
    }

    override fun showCreatedNewEventMessage(date: String) {
        makeLongSnackbar(getString(R.string.created_event, date)).show()
    }

    override fun onSaveCompleted(event: Event?) {
        // A null event puts a null id in the result.
        setResult(Activity.RESULT_OK, Intent().putExtra("newly_created_event_id_key", event?.eventId))
        finish()
    }

    override fun onDeleteCompleted() {
        setResult(Activity.RESULT_OK, Intent().putExtra(EVENT_DELETED_KEY, true))
        finish()
    }

    override fun showError(status: ErrorStatus) {
        // when is used as an expression, so each ErrorStatus needs a branch here or the code will
        // not compile.
        val message = when (status) {
            ErrorStatus.NetworkError -> R.string.action_couldnt_be_completed
            ErrorStatus.EventNameMandatory -> R.string.event_name_mandatory
            ErrorStatus.EndDateBeforeStartDateError -> R.string.end_before_start
            ErrorStatus.StartDateAfterEndDateError -> R.string.start_after_end
        }
        makeLongSnackbar(getString(message)).show()
    }

    override fun dismissScreen() {
        finish()
    }

    override fun showDeleteDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.delete_event_confirmation)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.deleteEvent() }
            .setNegativeButton(R.string.don_t_delete, null)
            .show()
    }

    override fun showDismissDialog(positiveAction: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.discard_changes_title)
            .setMessage(R.string.discard_changes_subtitle)
            .setPositiveButton(R.string.discard) { _, _ -> positiveAction() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Stored for onPrepareOptionsMenu, which invalidateOptionsMenu makes run again.
     */
    override fun onLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        invalidateOptionsMenu()
    }

    companion object {
        /** The event edited; absent when creating one. */
        const val EVENT_ID_KEY = "event_id_intent_key"
        /** Result flag of a deletion, for the screen that showed the event. */
        const val EVENT_DELETED_KEY = "event_is_deleted_key"
        /**
         * onActivityResult tells the screens apart by these codes; each must differ from the
         * others and from EDIT_EVENT_ADVANCED_DESCRIPTION_REQUEST_CODE, which is checked on its
         * own before them.
         */
        private const val START_TIMEZONE_REQUEST = 20
        private const val END_TIMEZONE_REQUEST = 21
        private const val LOCATION_REQUEST = 22
        private const val TAGS_REQUEST = 23
        private const val RECEIVER_REQUEST = 24
    }
}
