/*
 * Passes taps on an event row to that row's EventItemViewModel, adding the adapter's calendar id.
 * The RSVP tap is dropped when internetConnectionLostWithSnackbar on the view returns true.
 */
package com.cyrivik.events.list.adapter

import android.app.Activity
import android.view.View
import com.cyrivik.common.adapter.base.GenericRecyclerActions
import com.cyrivik.common.utils.internetConnectionLostWithSnackbar
import com.cyrivik.events.list.model.EventItemViewModel

class EventListActions(private val calendarId: String) : GenericRecyclerActions() {
    fun clickOnEvent(view: View, viewModel: EventItemViewModel) {
        // The cast needs the row's view to be inflated with an Activity context; any other context
        // type throws ClassCastException here.
        viewModel.clickOnEvent(context = view.context as Activity, calendarId = calendarId)
    }

    fun clickOnTicket(viewModel: EventItemViewModel) {
        viewModel.clickOnTicket(calendarId)
    }

    fun clickOnRsvp(view: View, viewModel: EventItemViewModel) {
        if (view.internetConnectionLostWithSnackbar()) {
            return
        }

        viewModel.clickOnRsvp()
    }
}
