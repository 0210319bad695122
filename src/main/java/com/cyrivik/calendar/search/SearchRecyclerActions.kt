/*
 * Click handlers that the search rows call through GenericRecyclerActions. Calendar and event rows
 * navigate with the router, using the clicked view's context as LifecycleOwner. Hint rows pass
 * their text to the callback given at construction.
 */
package com.cyrivik.calendar.search

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.cyrivik.activity.ui.EventDetailsExtras
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.calendar.search.db.SearchHint
import com.cyrivik.common.adapter.base.GenericRecyclerActions
import com.cyrivik.common.dependencies.router
import com.cyrivik.events.activities.EventDetailsActivity

/**
 * Clicks on search rows. A chosen hint's text goes to onHintSelected, given by the screen that
 * lists hints.
 */
class SearchRecyclerActions(private val onHintSelected: ((String) -> Unit)? = null) : GenericRecyclerActions() {

    fun openCalendar(view: View, calendarId: String) {
        router.push(view.context as LifecycleOwner, CommunityFragment::class) {
            putString("calendarId", calendarId)
        }
    }

    fun openEvent(view: View, calendarId: String, eventId: String) {
        router.push(view.context as LifecycleOwner, EventDetailsActivity::class,
                writeOptions = EventDetailsExtras(eventId, calendarId))
    }

    fun selectHint(searchHint: SearchHint?) {
        // Does nothing for a null hint, or when no callback was given.
        searchHint?.let { onHintSelected?.invoke(it.hint) }
    }
}
