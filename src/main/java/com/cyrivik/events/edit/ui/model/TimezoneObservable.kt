/*
 * Derives display labels whenever zone is assigned: the zone id, the zone's name key at the
 * current moment, and an offset label; the derived properties can only be set here, and each one
 * notifies data binding.
 */
package com.cyrivik.events.edit.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.cyrivik.allcal.BR
import com.cyrivik.common.utils.toDateTime
import com.cyrivik.common.utils.toFormattedDateString

import org.joda.time.DateTimeZone

class TimezoneObservable : BaseObservable() {
    @get:Bindable
    var zone: DateTimeZone? = null
        set(value) {
            field = value
            id = field?.id
            val time = System.currentTimeMillis().toDateTime()
            // A null zone clears id, but the labels are still computed for the device's default
            // zone.
            val zone = field ?: DateTimeZone.getDefault()
            val offset = time.toFormattedDateString(9, zone)
            // The name key depends on the current instant, so it can change with daylight saving.
            val shortName = zone.getNameKey(time.millis)
            this.shortName = shortName
            // Keys starting with "GMT" are shown alone; any other key gets the formatted time
            // added after a slash.
            this.offset = if (shortName.startsWith("GMT")) shortName else "$shortName / $offset"
            notifyPropertyChanged(BR.zone)
        }

    @get:Bindable
    var id: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.id)
        }

    @get:Bindable
    var offset: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.offset)
        }

    @get:Bindable
    var shortName: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.shortName)
        }
}
