package com.cyrivik.events.model

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.cyrivik.events.adapter.CalendarLinkListingItem
import com.cyrivik.events.adapter.LinkableCalendarLinkListingItem

/**
 * One calendar row of the event's link list. The originating calendar always holds the event, so
 * its row has no checkbox; a linkable row's checkbox shows whether the event is linked there.
 */
class LinkListingItemViewModel : ViewModel() {

    val name = ObservableField<String>()
    val imageUrl = ObservableField<String>()
    val isLinked = ObservableField(false)
    val hasCheckbox = ObservableField(false)
    val isClickable = ObservableField(false)

    /**
     * The row's event and calendar ids, for the link and unlink actions.
     */
    lateinit var item: CalendarLinkListingItem
        /**
         * Set only through init. Reading it before init throws
         * UninitializedPropertyAccessException.
         */
        private set

    fun init(item: CalendarLinkListingItem) {
        this.item = item
        name.set(item.name)
        imageUrl.set(item.imageLink)
        val linkable = item as? LinkableCalendarLinkListingItem
        // Only linkable rows get a checkbox and take clicks, so the originating calendar's row
        // offers no link action.
        hasCheckbox.set(linkable != null)
        isClickable.set(linkable != null)
        // A row that is not linkable is the originating calendar, so it always shows as linked.
        isLinked.set(linkable?.isLinked ?: true)
    }
}
