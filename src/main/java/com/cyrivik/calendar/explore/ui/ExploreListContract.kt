/*
 * Pairs a view that displays a paged calendar stream plus its network state with a model that
 * holds the view, builds and refreshes that stream, and is cleared.
 */
package com.cyrivik.calendar.explore.ui

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.paging.helper.NetworkState

class ExploreListContract {

    interface View {

        fun showCalendars(data: LiveData<PagedList<Calendar>>, networkState: LiveData<NetworkState>)
    }

    interface Model {

        var view: View?

        fun initialize(view: View)

        fun createPageListLiveModel()

        fun refresh()

        fun onCleared()
    }
}
