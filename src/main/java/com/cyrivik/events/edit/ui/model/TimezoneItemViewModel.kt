/*
 * Backs one timezone row, holding its bindable zone details and an observable selection flag.
 */
package com.cyrivik.events.edit.ui.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.cyrivik.common.utils.StrictObservableField

import org.joda.time.DateTimeZone

class TimezoneItemViewModel(application: Application): AndroidViewModel(application) {
    val timezoneObservable = TimezoneObservable()
    var isSelected = StrictObservableField(false)


    fun initialise(timezone: DateTimeZone) {
        // Skipping an equal zone avoids recomputing the labels and firing binding notifications
        // again.
        if (timezoneObservable.zone != timezone) {
            timezoneObservable.zone = timezone
        }
    }

    fun setSelected(bool: Boolean) {
        isSelected.set(bool)
    }
}
