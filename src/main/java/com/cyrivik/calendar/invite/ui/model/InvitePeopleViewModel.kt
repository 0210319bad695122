/*
 * Drives an invite-people screen: it loads a calendar once, runs debounced user searches, keeps a
 * list of selected contacts and sends invitations. All of this runs in coroutines on the main
 * dispatcher, under one parent job. Search results and the selection are published as LiveData,
 * which initialize hands to the view; counts and flags are ObservableFields. searchUsers,
 * addToInviteList and inviteSelected do nothing until the calendar load started in initialize has
 * stored the calendar. Failures go through handleException, which maps them to view errors, and
 * onCleared cancels every launched coroutine and drops the view.
 */
package com.cyrivik.calendar.invite.ui.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.cyrivik.calendar.invite.data.entity.Contact
import com.cyrivik.calendar.invite.data.usercase.InviteUserSortingUseCase
import com.cyrivik.calendar.invite.data.usercase.InviteUsersUseCase
import com.cyrivik.calendar.invite.data.usercase.SearchUserUseCase
import com.cyrivik.calendar.invite.ui.ErrorTypes
import com.cyrivik.calendar.invite.ui.InvitePeopleContract
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.calendar.usecases.GetCalendarUseCase
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.memberRepository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.utils.plusAssign
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class InvitePeopleViewModel(app: Application) : AndroidViewModel(app), InvitePeopleContract.Model {

    private val viewModelJob = Job()
    /**
     * Every coroutine here is a child of viewModelJob, so cancelling it in onCleared stops them
     * all.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private var view: InvitePeopleContract.View? = null
    private var calendar: Calendar? = null
    /**
     * Holds only the latest search, so a newer query can cancel the one still waiting.
     */
    private var searchingJob: Job? = null
    /**
     * Last query passed to searchUsers; removeFromInviteList runs it again to refresh the results
     * against the new selection.
     */
    private var searchQuery = ""

    internal val selectedUsersLiveData = MutableLiveData<MutableList<Contact>>()
    /**
     * Holds whatever sortUseCase returns, typed as Any, which is why addToInviteList keeps only
     * the Contact items.
     */
    internal val resultLiveData = MutableLiveData<List<Any>>()

    private val calendarUseCase = GetCalendarUseCase(calendarRepository)
    private val searchUserUsecase = SearchUserUseCase(userRepository)
    private val inviteUserUsecase = InviteUsersUseCase(memberRepository)
    internal val sortUseCase = InviteUserSortingUseCase(memberRepository)

    override val calendarName = ObservableField<String>()
    override val userCount = ObservableField<String>()
    override val hasInviting = ObservableField(false)
    private val isLoading = ObservableField(false)
    override val invitingCount = ObservableField(0)

    override fun isLoading(): ObservableField<Boolean> = isLoading

    override fun initialize(view: InvitePeopleContract.View, calendarId: String) {
        this.view = view

        uiScope.launch {
            // The field is set only after execute returns, so actions called before then are
            // ignored; a null result leaves the name and count null.
            calendar = calendarUseCase.execute(calendarId).also {
                calendarName.set(it?.name)
                userCount.set(it?.usersCount?.toString())
            }
        }

        // The view gets both LiveData objects at once, before the calendar load has finished.
        view.showResults(resultLiveData)
        view.showSelectedUsers(selectedUsersLiveData)
    }

    override fun searchUsers(searchQuery: String) {
        calendar?.let { calendar ->
            searchingJob?.cancel()
            this.searchQuery = searchQuery
            searchingJob = uiScope.launch {
                isLoading() += true
                // debounce: a newer query cancels this job while it waits
                delay(350)
                try {
                    // The selection is read when the search runs, so it is sorted against the
                    // selection as it stood at that moment.
                    val selectedUsers = selectedUsersLiveData.value.orEmpty()
                    val result = searchUserUsecase.execute(searchQuery)

                    // The sort takes the calendar id, the raw search result and the current
                    // selection.
                    resultLiveData.value = sortUseCase.execute(Triple(calendar.calendarId, result, selectedUsers))
                } catch (e: Exception) {
                    handleException(e)
                } finally {
                    isLoading() += false
                }
            }
        }
    }

    override fun inviteSelected() {
        val calendar = this.calendar ?: return
        // A selection that was never set sends nothing, but a list emptied by removals still goes
        // to the use case.
        val invitingUsers = selectedUsersLiveData.value ?: return
        uiScope.launch {
            isLoading() += true
            try {
                inviteUserUsecase.execute(calendar to invitingUsers)
                isLoading() += false
                // The view is closed only on success, with the number of contacts invited; on
                // failure it stays open.
                view?.close(invitingUsers.size)
            } catch (e: Exception) {
                handleException(e)
                isLoading() += false
            }
        }

    }

    override fun addToInviteList(contact: Contact) {
        calendar?.let { calendar ->
            uiScope.launch {
                isLoading() += true
                try {
                    // If no results have been shown yet, the selection is left unchanged.
                    resultLiveData.value?.filterIsInstance<Contact>()?.let { contacts ->
                        (selectedUsersLiveData.value ?: mutableListOf()).let { invitingList ->
                            invitingList.removeAll { it.email == contact.email }
                            // Removing by email first makes a repeat add replace the entry. For
                            // example, [a, b] plus b gives [a, b], with the new b at the end.
                            invitingList.add(contact)
                            selectedUsersLiveData.value = invitingList

                            // Re-sorts the current results against the new selection without a new
                            // search.
                            resultLiveData.value =
                                sortUseCase.execute(Triple(calendar.calendarId, contacts, invitingList))

                            hasInviting += !invitingList.isNullOrEmpty()
                            invitingCount += invitingList.size
                        }
                    }
                } catch (e: Exception) {
                    handleException(e)
                } finally {
                    isLoading() += false
                }
            }
        }
    }

    /**
     * Runs synchronously, without launching a coroutine.
     */
    override fun removeFromInviteList(email: String?) {
        try {
            isLoading() += true
            selectedUsersLiveData.value?.run {
                removeAll { it.email == email }
                // The same list is changed in place and assigned back so that observers are
                // notified.
                selectedUsersLiveData.value = this
                hasInviting += !this.isNullOrEmpty()
                invitingCount += this.size

                // Results are re-sorted through a full search, after the 350 ms debounce.
                searchUsers(searchQuery)
            }
        } catch (e: Exception) {
            handleException(e)
        } finally {
            isLoading() += false
        }
    }

    override fun onCleared() {
        viewModelJob.cancel()
        view = null
    }

    @Suppress("TooGenericExceptionCaught")
    internal fun handleException(e: Exception) {
        Timber.w(e, "Exception in invite people screen!")
        // On the JVM, coroutine cancellation is a java.util.concurrent.CancellationException, so a
        // search cancelled by a newer query is not reported.
        when (e) {
            is HttpException -> {
                // Only status 429 shows an error; other HTTP failures are only logged.
                if (e.code() == 429) {
                    view?.showError(ErrorTypes.InviteLimitReached)
                }
            }
            is CancellationException -> {
                // do nothing
            }
            is ConnectException, is UnknownHostException -> {
                view?.showError(ErrorTypes.Network)
            }
            else -> {
                view?.showError(ErrorTypes.Other)
            }
        }
    }
}
