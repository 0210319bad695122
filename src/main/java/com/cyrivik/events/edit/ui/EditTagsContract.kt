package com.cyrivik.events.edit.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.cyrivik.calendar.model.Filter

/**
 * Model and View interfaces for editing an event's tags.
 */
class EditTagsContract {

    interface Model {

        /**
         * Nullable, so observers must handle a model that exposes no tag list.
         */
        val tags: MutableLiveData<List<Tag>>?

        var tagFieldText: ObservableField<String>

        var suggestions: MutableLiveData<List<String>>

        fun addTag()

        fun removeTag(tag: Tag)

        /**
         * eventTagStrings defaults to null; eventId and calendarId may be null as well.
         */
        fun initialise(
            view: View,
            eventId: String?,
            calendarId: String?,
            eventTagStrings: List<String>? = null
        )

        val calendarFilters: MutableList<Filter>?

        var isCalendarFilter: ObservableField<Boolean>

        var tagCount: ObservableField<Int>

        val calendarEditPermission: ObservableField<Boolean>

    }

    interface View {

        fun showError(status: ErrorStatus)
    }

}
