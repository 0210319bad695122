/*
 * Declares the contract for an event tag editor, with LiveData for the tag and suggestion lists
 * and ObservableFields for the input text, tag count and flags. initialise hands the model its
 * View, used for showError, along with the event and calendar ids.
 */
package com.cyrivik.events.edit.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.cyrivik.calendar.model.Filter

class EditTagsContract {

    interface Model {

        /**
         * The list it holds is nullable, so observers must handle a model that exposes no tag list.
         */
        fun getTags(): MutableLiveData<List<Tag>?>

        fun getTagFieldText(): ObservableField<String?>
        fun setTagFieldText(tagFieldText: ObservableField<String?>)

        /**
         * Both the list and its entries may be null.
         */
        fun getSuggestions(): MutableLiveData<List<String?>?>
        fun setSuggestions(suggestions: MutableLiveData<List<String?>?>)

        fun addTag()

        fun removeTag(tag: Tag)

        /**
         * The tag list defaults to null when the caller has none to seed.
         */
        fun initialise(
            view: View,
            eventId: String?,
            calendarId: String?,
            eventTagStrings: MutableList<String>? = null
        )

        /**
         * May return null rather than an empty list.
         */
        fun getCalendarFilters(): MutableList<Filter>?

        fun isCalendarFilter(): ObservableField<Boolean>
        fun setCalendarFilter(isCalendarFilter: ObservableField<Boolean>)

        fun getTagCount(): ObservableField<Int>
        fun setTagCount(tagCount: ObservableField<Int>)

        fun getCalendarEditPermission(): ObservableField<Boolean>

    }

    interface View {

        fun showError(status: ErrorStatus)
    }

}
