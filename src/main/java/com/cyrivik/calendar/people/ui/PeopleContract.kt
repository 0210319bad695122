/*
 * Defines the view and model pair for a calendar's members screen. The view receives a paged
 * member list with its network state, a count for the action bar, error kinds and action results.
 * The model is given a calendar id and a view, builds the paged list with an optional filter, and
 * keeps a selection of members that removal and owner change work from.
 */
package com.cyrivik.calendar.people.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.calendar.people.usecases.model.VolatileMember
import com.cyrivik.common.data.paging.helper.NetworkState

class PeopleContract {

    interface View {

        fun showMembers(
            pagedList: LiveData<PagedList<Member>>,
            networkState: LiveData<NetworkState>
        )

        fun onInviteClick()

        fun setActionCount(count: Int)

        fun showError(status: ErrorStatus)

        /**
         * The second value of the pair may be null.
         */
        fun onActionCompleted(actionResult: Pair<Any, Any?>)
    }

    interface Model{

        fun initialise(calendarId: String)

        fun bindView(view: View)

        /**
         * A null filter is the default and is passed when no filter is given.
         */
        fun setupPageList(filter: String? = null)

        fun refresh()

        fun clearRemoveIdsList()

        fun addToRemoveIdsList(member: VolatileMember)

        fun deleteFromRemoveIdsList(member: VolatileMember)

        fun removeCalendarMembers()

        fun changeCalendarOwner()

        /**
         * ObservableField values notify data binding when they change, while the plain Boolean
         * flags are only read when something asks for them.
         */
        val isInviteEnabled: ObservableField<Boolean>

        val isRemovalEnabled: Boolean

        val isChangeOwnerEnabled: Boolean

        val isLoading: ObservableField<Boolean>

        var calendarName: ObservableField<String?>

        var followersCount: ObservableField<String?>
    }
}
