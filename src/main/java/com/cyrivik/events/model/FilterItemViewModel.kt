package com.cyrivik.events.model

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.cyrivik.calendar.model.Filter

/**
 * One tag of the calendar's tag row. Kept per keyword, so the selection outlives rebinding.
 */
class FilterItemViewModel : ViewModel() {

    val displayName = ObservableField<String>()
    val color = ObservableField<String>()

    /**
     * Only a tag with a colour gets the tinted chip background and can show as selected; the
     * colourless "All" entry has neither.
     */
    val hasBg = ObservableField(false)
    val isSelected = ObservableField(false)

    fun setupFilter(filter: Filter) {
        // Falls back to the keyword when the filter has no display name.
        displayName.set(filter.displayName ?: filter.keyword)
        color.set(filter.color)
        // An empty colour string counts as no colour, the same as null.
        hasBg.set(!filter.color.isNullOrEmpty())
    }
}
