/*
 * Defines a model and view pair for showing an organisation's calendars. The model keeps a
 * nullable view reference, is initialised with a view and an organisation id, and can refresh and
 * be cleared. The view receives a live paged calendar list together with a live network state.
 */
package com.cyrivik.calendar.organization.ui

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.paging.helper.NetworkState

class OrganizationsCalendarContracts {

    interface Model {

        var view: View?

        fun createPageListLiveModel()

        fun initialize(view: View, orgId: String)

        fun refresh()

        fun onCleared()
    }

    interface View {

        fun showCalendars(data: LiveData<PagedList<Calendar>>, networkState: LiveData<NetworkState>)
    }
}
