/*
 * Declares the contract between an event edit screen's model and its view. Model exposes
 * observable fields for two-way data binding plus click handlers, and View is the set of dialogs,
 * screens and results the model can trigger. The date and time setters take the same values the
 * View's date and time dialogs are opened with, so a picked value can go straight back into the
 * model. Save, delete and error outcomes reach the view through onSaveCompleted, onDeleteCompleted
 * and showError.
 */
package com.cyrivik.events.edit.ui

import androidx.databinding.ObservableField
import com.cyrivik.calendar.model.Filter
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.events.edit.ui.model.FormattedDateTimeObservable
import com.cyrivik.events.edit.ui.model.StringListObservable
import com.cyrivik.events.edit.ui.model.TimezoneObservable
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.model.db.Location
import com.cyrivik.recurrence.Recurrence
import org.joda.time.DateTimeZone

const val DURATION_ANIMATION_DURATION = 3160L


class EditEventContract {


    interface Model {


        /**
         * Returns an observable rather than a plain Boolean, so bound views update when the
         * all-day flag changes.
         */
        fun isAllDayEvent(): ObservableField<Boolean>

        fun setRecurrenceFields(recurrence: Recurrence)

        val recurrenceString: ObservableField<String>

        val recurrenceFormattedString: ObservableField<String>

        /**
         * The position is a reminder index, the same kind of value held in reminderIndex and
         * passed to showReminderDialog as the current selection.
         */
        fun getReminderText(position: Int): String


        /**
         * Takes the same year, month-of-year and day triple that showStartDateDialog receives.
         */
        fun setStartDate(year: Int, monthOfYear: Int, day: Int)

        fun setStartTime(hour: Int, minute: Int)

        fun setEndDate(year: Int, monthOfYear: Int, day: Int)

        fun setEndTime(hour: Int, minute: Int)

        fun updateLocation(address: String, name: String, lat: Double, lng: Double)



        val dynamicColorTypeText: ObservableField<String>

        val dynamicColor: ObservableField<String>

        val defaultEventColorExpanded: ObservableField<Boolean>


        val selectedColorType: ObservableField<String>

        val isDbEventRecurring: ObservableField<Boolean>

        var addAnotherEvent: ObservableField<Boolean>

        var isEndDateTimeWrong: ObservableField<Boolean>

        val startDateTime: FormattedDateTimeObservable

        val endDateTime: FormattedDateTimeObservable

        var eventName: ObservableField<String>

        val startTimeZone: TimezoneObservable

        val endTimeZone: TimezoneObservable

        var location: ObservableField<Location>

        var eventTagStrings: StringListObservable


        /**
         * The default is false, so callers that omit the flag pass false.
         */
        fun saveEvent(isAllEvents: Boolean = false)

        val reminderIndex: ObservableField<Int>
        fun onReminderClick()

        fun onRecurrenceClick()

        /**
         * Returns a plain Boolean, not an observable, so callers read it on demand instead of
         * binding to it.
         */
        fun isEditingEvent(): Boolean
        var isOwner: ObservableField<Boolean>

        var hasEditPermission: ObservableField<Boolean>

        fun isEdited(): Boolean

        val shouldShowReminderOption: ObservableField<Boolean>

        fun onAdvancedDescriptionClick()


        fun onEndTimezoneChange(newTimezone: DateTimeZone)

        fun onStartTimezoneChange(newTimezone: DateTimeZone)

        fun onEndTimezoneClick()

        fun onStartTimezoneClick()

        fun onEndTimeClick()

        fun onEndDateClick()

        fun onStartTimeClick()

        fun onStartDateClick()

        fun onKeywordsClick()

        fun onDynamicColorClick()



        fun deleteEvent()

        /**
         * Takes both the tag names and the filters in one call, as mutable ArrayList instances.
         */
        fun onTagsChange(tags: ArrayList<String>, filters: ArrayList<Filter>)

        /**
         * Nullable, so implementations can tell no filters apart from an empty list.
         */
        var appendedCalendarFilters: List<Filter>?

        var reqReceiver: ObservableField<Calendar>

        fun onSaveButtonClick()
        fun onBackPressed()

        fun toggleDefaultEventColorExpanded()


    }

    interface View {

        fun showLocationScreen(location: Location?)

        fun showSavedSingleOcurrenceDialog()

        /**
         * The start time is given in epoch milliseconds as a Long.
         */
        fun showRecurrenceDialog(initRecurrence: Recurrence?, eventStartTimeMilis: Long)

        /**
         * Every argument is nullable, so the tags screen must cope with a missing event id,
         * calendar id or tag list.
         */
        fun showTagsScreen(eventId: String?, calendarId: String?, eventTagsStrings: List<String>?)


        fun showStartDateDialog(year: Int, monthOfYear: Int, day: Int)

        fun showStartTimeDialog(hour: Int, minute: Int, is24HourView: Boolean)

        fun showEndDateDialog(year: Int, monthOfYear: Int, day: Int)

        fun showEndTimeDialog(hour: Int, minute: Int, is24HourView: Boolean)

        fun showReminderDialog(currentSelectedReminder: Int, reminders: Array<String>)

        fun showCreatedNewEventMessage(date: String)


        fun onSaveCompleted(event: Event?)

        fun onDeleteCompleted()

        fun showError(status: ErrorStatus)

        fun dismissScreen()
        fun showDeleteDialog()
        /**
         * The view receives the action to run if the user confirms, and decides when to call it.
         */
        fun showDismissDialog(positiveAction: () -> Unit)

        fun onLoading(isLoading: Boolean)


        fun showSelectRecurrenceTypeDialog()

        fun showRequestReceiverScreen()

    }
}
