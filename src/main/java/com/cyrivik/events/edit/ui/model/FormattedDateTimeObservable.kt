package com.cyrivik.events.edit.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.cyrivik.allcal.BR
import com.cyrivik.common.utils.toFormattedDateString

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Bindable holder that keeps the date and time strings in step with dateTime.
 */
class FormattedDateTimeObservable() : BaseObservable() {

    @get:Bindable
    var dateTime: DateTime? = null
        set(value) {
            // The field is stored first so that the formatting below reads the new value.
            field = value
            // The value's own zone is used so the text shows the event's local time; the device
            // default applies only when the value is null.
            val timezone = field?.zone ?: DateTimeZone.getDefault()
            // 5 selects the date format, 1 the time format
            formattedDate = field?.toFormattedDateString(5, timezone).orEmpty()
            formattedTime = field?.toFormattedDateString(1, timezone).orEmpty()
            // data binding property id of dateTime
            notifyPropertyChanged(BR.dateTime)
        }

    @get:Bindable
    var formattedDate = ""
        /**
         * Only the dateTime setter updates this value, so it cannot drift from dateTime.
         */
        private set(value) {
            field = value
            // data binding property id of formattedDate
            notifyPropertyChanged(BR.formattedDate)
        }

    @get:Bindable
    var formattedTime = ""
        private set(value) {
            field = value
            // data binding property id of formattedTime
            notifyPropertyChanged(BR.formattedTime)
        }
}
