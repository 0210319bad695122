package com.cyrivik.calendar.invite.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.cyrivik.calendar.invite.data.entity.Contact

/**
 * Contract between the invite people screen and its model.
 */
interface InvitePeopleContract {

    interface View {
        /**
         * Search results: the contacts found, sorted (InviteUserSortingUseCase).
         */
        fun showResults(results: LiveData<List<Any>>)

        fun showSelectedUsers(selectedUsers: LiveData<MutableList<Contact>>)

        /**
         * The invitations were sent; the screen closes reporting how many.
         */
        fun close(invitedCount: Int)

        fun showError(errorType: ErrorTypes)
    }

    interface Model {
        val calendarName: ObservableField<String>
        val userCount: ObservableField<String>
        val hasInviting: ObservableField<Boolean>
        val invitingCount: ObservableField<Int>

        fun isLoading(): ObservableField<Boolean>

        fun initialize(view: View, calendarId: String)

        fun searchUsers(searchQuery: String)

        fun inviteSelected()

        fun addToInviteList(contact: Contact)

        fun removeFromInviteList(email: String?)
    }
}
