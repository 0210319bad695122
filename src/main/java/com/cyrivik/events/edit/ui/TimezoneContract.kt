package com.cyrivik.events.edit.ui

import androidx.databinding.ObservableField
import com.cyrivik.events.edit.ui.model.TimezoneObservable
import org.joda.time.DateTimeZone

/**
 * Interface describing a contract for looking up timezones and representing them in immediately
 * displayable format.
 *
 */
class TimezoneContract {

    /**
     * Model of the contract
     */
    interface Model {

        /**
         * Attribute describing a selected timezone
         */
        var selectedTimezone: TimezoneObservable

        /**
         * Attribute describing the list of timezones found from a specific query
         */
        var timezoneList: MutableList<Any>

        /**
         * Attribute describing whether a search is in progress
         */
        fun isLoading(): ObservableField<Boolean>

        /**
         * Initialise the model
         */
        fun initialise(view: View, initTimezone: DateTimeZone)

        /**
         * Timezone finder got a query input
         */
        fun query(input: String)

        /**
         * Selected a timezone
         */
        fun setSelected(timezone: DateTimeZone)
    }

    /**
     * View of the contract
     */
    interface View {

        /**
         * Notifies the view that timezones have been updated
         */
        fun showTimezones(timezones: List<Any>)

        /**
         * Shows an error status
         */
        fun showError(status: ErrorStatus)
    }
}
