/*
 * Builds EditEventViewModel instances for ViewModelProvider and hands each one its use cases and
 * helpers after construction. The factory holds twenty collaborators from its constructor and
 * passes them unchanged to setDependencies. Creation runs in two steps: first the no-argument
 * constructor through the base NewInstanceFactory, then setDependencies. Anything the view model
 * does in its own constructor or init therefore cannot rely on these collaborators, because they
 * arrive only afterward.
 */
package com.cyrivik.events.edit.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyrivik.calendar.usecases.GetCalendarUseCase
import com.cyrivik.common.Resources
import com.cyrivik.events.edit.usecases.CreateEventUseCase
import com.cyrivik.events.edit.usecases.DeleteEventUseCase
import com.cyrivik.events.edit.usecases.GetEditEventInfoUseCase
import com.cyrivik.events.edit.usecases.GetEventAdvancedDescriptionUseCase
import com.cyrivik.events.edit.usecases.GetEventDynamicColorUseCase
import com.cyrivik.events.edit.usecases.GetMyPersonalCalendarIdUseCase
import com.cyrivik.events.edit.usecases.GetReminderUseCase
import com.cyrivik.events.edit.usecases.SaveEventUseCase
import com.cyrivik.events.edit.usecases.datetime.IGetEventBodyUseCase
import com.cyrivik.events.edit.usecases.datetime.IGetInitialDateTimeUseCase
import com.cyrivik.events.edit.usecases.datetime.IGetInitialTimezoneUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetEndDateUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetEndTimeUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetEndTimezoneUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetStartDateUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetStartTimeUseCase
import com.cyrivik.events.edit.usecases.datetime.ISetStartTimezoneUseCase
import com.cyrivik.recurrence.RecurrenceFormat

/**
 * Every collaborator is kept only to be forwarded; the factory itself calls none of them.
 */
class EditEventViewModelFactory(
    private val resources: Resources,
    private val getEditEventInfoUseCase: GetEditEventInfoUseCase,
    private val getDynamicEventColor: GetEventDynamicColorUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveEventUseCase: SaveEventUseCase,
    private val createEventUseCase: CreateEventUseCase,
    private val deleteEventUseCase: DeleteEventUseCase,
    private val setStartDateUseCase: ISetStartDateUseCase,
    private val setStartTimeUseCase: ISetStartTimeUseCase,
    private val setStartTimeZoneUseCase: ISetStartTimezoneUseCase,
    private val setEndDateUseCase: ISetEndDateUseCase,
    private val setEndTimeUseCase: ISetEndTimeUseCase,
    private val setEndTimezoneUseCase: ISetEndTimezoneUseCase,
    private val getInitialDateTimeUseCase: IGetInitialDateTimeUseCase,
    private val getInitialTimezoneUseCase: IGetInitialTimezoneUseCase,
    private val getEventBodyUseCase: IGetEventBodyUseCase,
    private val recurrenceFormatter: RecurrenceFormat,
    private val getEventAdvancedDescriptionUseCase: GetEventAdvancedDescriptionUseCase,
    private val getMyPersonalCalendarIdUseCase: GetMyPersonalCalendarIdUseCase,
    private val getCalendarUseCase: GetCalendarUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast back to T is unchecked and holds only when modelClass is EditEventViewModel or one
     * of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every failure below ends in the catch. That includes a ClassCastException when
        // modelClass is some other ViewModel.
        try {
            // NewInstanceFactory calls the class's no-argument constructor, so a class without one
            // fails here.
            val viewModel = super.create(modelClass) as EditEventViewModel
            // Arguments are positional, so their order must follow the parameter order of
            // setDependencies.
            viewModel.setDependencies(
                resources,
                getEditEventInfoUseCase,
                getDynamicEventColor,
                getReminderUseCase,
                saveEventUseCase,
                createEventUseCase,
                deleteEventUseCase,
                setStartDateUseCase,
                setStartTimeUseCase,
                setStartTimeZoneUseCase,
                setEndDateUseCase,
                setEndTimeUseCase,
                setEndTimezoneUseCase,
                getInitialDateTimeUseCase,
                getInitialTimezoneUseCase,
                getEventBodyUseCase,
                recurrenceFormatter,
                getEventAdvancedDescriptionUseCase,
                getMyPersonalCalendarIdUseCase,
                getCalendarUseCase
            )
            // The same instance is returned, now with its dependencies set.
            return viewModel as T
        } catch (e: Throwable) {
            // The cause is only printed. The new exception is not linked to it and names just the
            // requested class.
            e.printStackTrace()
            throw RuntimeException("Cannot create instance of " + modelClass)
        }
    }
}
