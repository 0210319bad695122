/*
 * Holds a bindable string list and derives a display string from it, joined with commas or
 * replaced by emptyStateString when the list is null or empty.
 */
package com.cyrivik.events.edit.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.cyrivik.allcal.BR

class StringListObservable(var emptyStateString: String): BaseObservable() {
    @get:Bindable
    var list: List<String>? = null
        set(value) {
            field = value
            // For example, ["a", "b"] gives "a, b"; changing emptyStateString later has no effect
            // until list is set again.
            prettyPrint = if (value.isNullOrEmpty()) emptyStateString else value.joinToString(", ")
            notifyPropertyChanged(BR.list)
        }

    @get:Bindable
    var prettyPrint: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.prettyPrint)
        }
}
