/*
 * Backs a calendar's people screen. It loads the calendar and the current user's link, builds a
 * paged member list, tracks which members are selected, and runs either member removal or an
 * ownership change on that selection. initialise must run first, because setupPageList and both
 * actions return early until calendarId is set. Failures from the use cases funnel into
 * handleException, which turns them into ErrorStatus values on the bound view. Two jobs, one for
 * the list and one for the actions, cancel any earlier run still in its 350 ms delay, so rapid
 * repeated calls collapse into the last one.
 */
package com.cyrivik.calendar.people.ui.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.calendar.people.data.MemberPagingCallback
import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.calendar.people.ui.ErrorStatus
import com.cyrivik.calendar.people.ui.PeopleContract
import com.cyrivik.calendar.people.usecases.CantRemoveYourself
import com.cyrivik.calendar.people.usecases.EditPermissionNotFound
import com.cyrivik.calendar.people.usecases.InvitationNotConfirmed
import com.cyrivik.calendar.people.usecases.IsPersonalCalendar
import com.cyrivik.calendar.people.usecases.MemberLimitReached
import com.cyrivik.calendar.people.usecases.NoMembersSelected
import com.cyrivik.calendar.people.usecases.NotCalendarOwner
import com.cyrivik.calendar.people.usecases.RefreshMembersUseCase
import com.cyrivik.calendar.people.usecases.RemoveMembersUseCase
import com.cyrivik.calendar.people.usecases.SetOwnerUseCase
import com.cyrivik.calendar.people.usecases.UserWithoutFullPermissions
import com.cyrivik.calendar.people.usecases.model.VolatileMember
import com.cyrivik.calendar.usecases.GetCalendarLinkUseCase
import com.cyrivik.calendar.usecases.GetCalendarUseCase
import com.cyrivik.common.data.paging.helper.NetworkState
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.memberRepository
import com.cyrivik.common.utils.plusAssign
import com.cyrivik.common.utils.StrictObservableField
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class PeopleViewModel(app: Application) : AndroidViewModel(app),
    PeopleContract.Model {

    /**
     * Set to true only after an action's delay ends, and reset to false on both the success and
     * the failure path.
     */
    override val isLoading = StrictObservableField(false)
    override var calendarName = ObservableField<String?>()
    override var followersCount = ObservableField<String?>()
    override val isInviteEnabled = ObservableField<Boolean>()

    /**
     * Kept in step with the selection size: removal needs at least one selected member, and an
     * ownership change needs exactly one.
     */
    override var isRemovalEnabled = false
    override var isChangeOwnerEnabled = false

    private var view: PeopleContract.View? = null

    private var dbCalendar: Calendar? = null
    private var calendarId: String? = null
    private var currentUser: CalendarLink? = null
    /**
     * Replaced on each removal or owner change, so a newer action cancels an older one that is
     * still pending.
     */
    private var actionsJob: Job? = null
    private var showMembersJob: Job? = null

    private val getCalendarUseCase = GetCalendarUseCase(calendarRepository)
    private val refreshMembersUseCase = RefreshMembersUseCase(memberRepository)
    private val calendarLinkUseCase = GetCalendarLinkUseCase(calendarRepository)
    private val removeMembersUsecase = RemoveMembersUseCase(memberRepository)
    private val setOwnerUsecase = SetOwnerUseCase(memberRepository)
    /**
     * Held as a set, so adding a member equal to one already selected leaves the count unchanged.
     */
    private val selectedMemberIdsLiveData = MutableLiveData<MutableSet<VolatileMember>>()

    /**
     * The calendar load and the link load run as separate coroutines, and either may finish first.
     * Invite is enabled only when canShare is exactly true. If the link or its permissions are
     * null, isInviteEnabled is left unset.
     */
    override fun initialise(calendarId: String) {
        this.calendarId = calendarId
        initDbCalendar(calendarId)

        viewModelScope.launch {
            try {
                currentUser = calendarLinkUseCase.execute(calendarId)
                currentUser?.permissions?.let {
                    isInviteEnabled += it.canShare == true
                }
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    /**
     * When the view is bound again after a list was built, the existing list is delivered again
     * instead of being rebuilt. If a list exists but the callback has no networkState, nothing is
     * shown.
     */
    override fun bindView(view: PeopleContract.View) {
        this.view = view

        if (pagedList != null) {
            val networkState = pagingCallback?.networkState
            if (networkState != null) {
                view.showMembers(pagedList!!, networkState)
            }
        } else {
            setupPageList(null)
        }
    }

    /**
     * The filter is passed to both the boundary callback and the data source, so the pages and the
     * network loading follow the same query. Pages hold 30 items.
     */
    override fun setupPageList(filter: String?) {
        val calendarId = calendarId ?: return

        showMembersJob?.cancel()
        showMembersJob = viewModelScope.launch {
            // Short pause before the paged list is (re)built
            delay(350)

            // The callback and networkState are replaced even when the list below is then dropped
            // because the view is not a LifecycleOwner.
            pagingCallback = MemberPagingCallback(calendarId, filter, memberRepository)
            networkState = pagingCallback!!.networkState
            val pagedListFactory = memberRepository.getMemberDataSource(calendarId, filter)
            val pagedList = LivePagedListBuilder(pagedListFactory, 30)
                .setBoundaryCallback(this@PeopleViewModel.pagingCallback)
                .build()

            // The old list's observers are removed before the new list takes its place, so the
            // view does not keep receiving pages from a previous filter.
            val owner = view as? LifecycleOwner
            if (owner != null) {
                this@PeopleViewModel.pagedList?.removeObservers(owner)
                this@PeopleViewModel.pagedList = pagedList

                networkState?.let { view?.showMembers(pagedList, it) }
            }
        }
    }

    /**
     * Dropping the view reference stops any coroutine that finishes later from calling into a
     * destroyed screen.
     */
    override fun onCleared() {
        view = null
    }

    /**
     * For example, selecting two members gives a count of 2, which enables removal and disables
     * the owner change.
     */
    override fun addToRemoveIdsList(member: VolatileMember) {
        val ids = selectedMemberIdsLiveData.value ?: mutableSetOf()
        ids.add(member)

        selectedMemberIdsLiveData.value = ids
        val actionCount = ids.size

        view?.setActionCount(actionCount)

        isChangeOwnerEnabled = actionCount == 1
        isRemovalEnabled = actionCount > 0
    }

    /**
     * Returns without updating anything if no member was ever selected, because the set is created
     * lazily on the first addition.
     */
    override fun deleteFromRemoveIdsList(member: VolatileMember) {
        val ids = selectedMemberIdsLiveData.value ?: return

        ids.remove(member)
        selectedMemberIdsLiveData.value = ids

        val actionCount = ids.size
        view?.setActionCount(ids.size)

        isChangeOwnerEnabled = actionCount == 1
        isRemovalEnabled = actionCount > 0
    }

    /**
     * Empties the same set in place, so later additions keep using it.
     */
    override fun clearRemoveIdsList() {
        val ids = selectedMemberIdsLiveData.value
        ids?.clear()

        view?.setActionCount(0)

        isChangeOwnerEnabled = false
        isRemovalEnabled = false
    }

    /**
     * Returns silently until the current user's link has loaded. An empty selection is passed on
     * as an empty list.
     */
    override fun removeCalendarMembers() {
        val calendarId = calendarId ?: return
        val currentUser = currentUser ?: return
        val ids = selectedMemberIdsLiveData.value?.toList() ?: emptyList()

        actionsJob?.cancel()
        actionsJob = viewModelScope.launch {
            // Short pause before the action starts
            delay(350)

            isLoading += true
            try {
                // The true flag marks a removal. The count is taken from the list captured before
                // the delay.
                val result = Pair(true, ids.size)
                removeMembersUsecase.execute(Triple(calendarId, ids, currentUser))

                isLoading += false
                view?.onActionCompleted(result)
            } catch (e: Exception) {
                handleException(e)
                isLoading += false
            }
        }
    }

    /**
     * currentUser is read only after the delay, so a link that finishes loading during the pause
     * is still used.
     */
    override fun changeCalendarOwner() {
        val calendarId = calendarId ?: return
        val ids = selectedMemberIdsLiveData.value?.toList() ?: emptyList()

        actionsJob?.cancel()
        actionsJob = viewModelScope.launch {
            // Short pause before the action starts
            delay(350)

            isLoading += true
            try {
                // The false flag with a null count marks an ownership change for
                // onActionCompleted.
                val result = Pair(false, null)

                val currentUserCache = currentUser
                if (currentUserCache == null) {
                    // This exception matches no case in handleException, so it is logged but no
                    // error is shown.
                    throw IllegalStateException("This calendar isn't followed by the current logged-in user.")
                } else {
                    setOwnerUsecase.execute(Triple(calendarId, ids, currentUserCache))
                }

                isLoading += false
                view?.onActionCompleted(result)
            } catch (e: Exception) {
                handleException(e)
                isLoading += false
            }
        }
    }

    /**
     * The boundary callback is reset before the refresh, so paging starts again from a clean
     * state.
     */
    override fun refresh() {
        viewModelScope.launch {
            pagingCallback?.reset()
            val calendarId = calendarId ?: return@launch
            refreshMembersUseCase.execute(calendarId)
        }
    }

    /**
     * calendarName and followersCount are filled asynchronously, and dbCalendar is stored only
     * after both are set.
     */
    private fun initDbCalendar(calendarId: String) {
        viewModelScope.launch {
            val calendar = getCalendarUseCase.execute(calendarId)
            calendarName += calendar?.name
            followersCount += calendar?.usersCount.toString()
            dbCalendar = calendar
        }
    }

    /**
     * Every exception is logged first. Only when a view is bound is an error shown.
     */
    private fun handleException(ex: Exception) {
        Timber.w(ex, "There was an issue editing calendar!")

        view?.let { view ->
            when (ex) {
                is HttpException -> {
                    when (ex.code()) {
                        // Both 400 and 500 map to InternalServerError. Any other HTTP code is only
                        // logged.
                        400 -> view.showError(ErrorStatus.InternalServerError)
                        403 -> view.showError(ErrorStatus.NotEnoughPermissions)
                        500 -> view.showError(ErrorStatus.InternalServerError)
                    }
                }
                is EditPermissionNotFound -> {
                    view.showError(ErrorStatus.EditPermissionNotFound)
                }
                is ConnectException, is UnknownHostException -> {
                    view.showError(ErrorStatus.NetworkError)
                }
                is NotCalendarOwner -> {
                    view.showError(ErrorStatus.NotCalendarOwner)
                }
                is IsPersonalCalendar -> {
                    view.showError(ErrorStatus.IsPersonalCalendar)
                }
                is InvitationNotConfirmed -> {
                    view.showError(ErrorStatus.InvitationNotConfirmed)
                }
                is MemberLimitReached -> {
                    view.showError(ErrorStatus.MemberLimitReached)
                }
                is UserWithoutFullPermissions -> {
                    view.showError(ErrorStatus.UserWithoutFullPermissions)
                }
                is NoMembersSelected -> {
                    view.showError(ErrorStatus.NoMembersSelected)
                }
                is CantRemoveYourself -> {
                    view.showError(ErrorStatus.CantRemoveYourself)
                }
                is CancellationException -> {}
            }
        }
    }

    /**
     * Returns false until the link has loaded, because the comparison with a null userId fails.
     */
    fun isCurrentUser(userId: String): Boolean {
        return userId == currentUser?.userId
    }

    /**
     * Requires edit permission and more than one member in the currently loaded page list. The
     * loaded size can be smaller than the total number of members.
     */
    fun arePeopleEditable(): Boolean {
        return (currentUser?.permissions?.canEdit ?: false) && (pagedList?.value?.size ?: 0) > 1
    }

    /**
     * Assigned only by setupPageList. It is read again by bindView and refresh.
     */
    private var pagingCallback: MemberPagingCallback? = null
    private var networkState: LiveData<NetworkState>? = null
    private var pagedList: LiveData<PagedList<Member>>? = null
}
