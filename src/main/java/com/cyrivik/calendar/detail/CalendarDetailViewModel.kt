/*
 * Feeds a calendar detail screen from a single calendar id: setId stores it, and two switchMaps
 * re-query the repository for the calendar and for the current user's link to it. Mediators
 * combine both streams into chat visibility and a Resource wrapping the calendar. Maps over the
 * link derive the follow, owner and permission flags that enable UI actions. Rating, sharing and
 * follow changes read calendarId, so setId has to run first. Follow changes observe the repository
 * result with the caller's lifecycle owner and then write the new state straight into isFollowed.
 */
package com.cyrivik.calendar.detail

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.link.model.db.isFollowed
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.calendar.usecases.GetSharedUrlUseCase
import com.cyrivik.common.BaseApp
import com.cyrivik.common.data.livedata.AbsentLiveData
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.main.usecases.GetAuthTokenUseCase
import com.cyrivik.main.usecases.GetMemoryUserIdUseCase
import com.cyrivik.main.usecases.IsUserLoggedInUseCase
import kotlinx.coroutines.runBlocking

class CalendarDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val getAccountUserIDUC = GetMemoryUserIdUseCase(userRepository)
    private val getAuthTokenUC = GetAuthTokenUseCase(userRepository)
    private val isUserLoggedInUC = IsUserLoggedInUseCase(userRepository)

    internal val calendarId = MutableLiveData<String>()

    private val getSharedUrlUseCase = GetSharedUrlUseCase(calendarRepository)

    /**
     * An empty id, or an application that is not a BaseApp, yields an absent source; each new id
     * swaps the observed calendar source.
     */
    private val calendar = Transformations.switchMap(calendarId) { id ->
        if (id.isNotEmpty() && application is BaseApp) {
            calendarRepository.getCalendarObservable(id)
        } else AbsentLiveData.create()
    }

    private val calendarLink = Transformations.switchMap(calendarId) {
        // runBlocking holds the calling thread until the repository returns the link LiveData,
        // since switchMap needs a LiveData synchronously.
        runBlocking {
            calendarRepository.getCalendarLinkLiveData(it)
        }
    }

    /**
     * Each source pairs its new value with the other's latest, so visibility is recomputed
     * whichever arrives first; with a null link the result is false.
     */
    val shouldDisplayChat = MediatorLiveData<Boolean>().apply {
        addSource(calendar) { value = shouldDisplayChat(it?.data, calendarLink.value) }
        addSource(calendarLink) { value = shouldDisplayChat(calendar.value?.data, it) }
    }

    /**
     * Any non-success status, loading included, replaces the value with an error Resource carrying
     * no data.
     */
    val detailedCalendar = MediatorLiveData<Resource<DetailedCalendar>>().apply {
        addSource(calendar) {
            value =
                    if (it?.status == Status.SUCCESS) {
                        Resource.success(
                            DetailedCalendar(
                                it.data,
                                shouldDisplayChat(it.data, calendarLink.value)
                            )
                        )
                    } else Resource.error("db calendar error.", null)
        }
        // A link change rebuilds the result from the cached calendar; until the calendar has
        // succeeded it emits the same error.
        addSource(calendarLink) {
            value =
                    if (calendar.value?.status == Status.SUCCESS)
                        Resource.success(
                            DetailedCalendar(
                                calendar.value?.data,
                                shouldDisplayChat(calendar.value?.data, it)
                            )
                        )
                    else Resource.error("db calendar error.", null)
        }
    }

    /**
     * A null link counts as not followed.
     */
    private val isFollowed = Transformations.map(calendarLink) {
        it?.run {
            this.isFollowed()
        } ?: false
    }

    private fun isMemberPeopleVisible(): Boolean {
        val permissions = calendarLink.value?.permissions
        // Comparing with true makes a null canView or canShare count as false.
        return permissions != null && permissions.canView == true && permissions.canShare == true
    }

    /**
     * Determines if a calendar "manage people" UI should be accessible.

    Returns true if:
    - User is following this calendar && (canView && canShare (permission check)).
     */
    val managePeopleEnabled = Transformations.map(isFollowed) {
        it && isMemberPeopleVisible()
    }

    /**
     * With no link or no permissions this emits null rather than false.
     */
    val createEventEnabled = Transformations.map(calendarLink) {
        it?.run {
            this.permissions?.canAdd
        }
    }

    val socialShareEnabled = Transformations.map(calendar) { it?.data?.isPublic ?: false }

    val editCalendarEnabled = Transformations.map(calendarLink) {
        it?.run {
            this.permissions?.canEdit
        }
    }

    /**
     * isOwner == false means a null link disables both follow and unfollow; the owner flag is read
     * only when isFollowed changes.
     */
    val followEnabled = Transformations.map(isFollowed) {
        !it && calendarLink.value?.isOwner == false
    }

    val unfollowEnabled = Transformations.map(isFollowed) {
        it && calendarLink.value?.isOwner == false
    }

    fun rate(rating: Float) {
        // Requires setId to have run first, or the !! throws.
        calendarRepository.updateRatingById(calendarId.value!!, rating)
    }

    fun setId(id: String) {
        calendarId.value = id
    }

    suspend fun getSharedUrl() =
        try {
            // A missing id or any failure of the use case yields null instead of throwing.
            getSharedUrlUseCase.execute(calendarId.value!!)
        } catch (e: Exception) {
            null
        }

    fun getAuthToken() = getAuthTokenUC.execute()

    fun setFollow(lifeCycleOwner: LifecycleOwner, followed: Boolean) {
        // Without an id the call does nothing; each call attaches a new observer to the returned
        // LiveData.
        val id = calendarId.value ?: return
        val userId = getAccountUserIDUC.execute()

        if (followed)
            calendarRepository.followCalendar(id, userId).observe(
                    lifeCycleOwner,
                    {
                        // Writing into the derived isFollowed updates the follow buttons at once;
                        // the next link emission recomputes it from the link.
                        if (it?.status == Status.SUCCESS) {
                            (isFollowed as MutableLiveData).value = true
                        }
                    }
            ) else
            calendarRepository.unfollowCalendar(id, userId).observe(
                    lifeCycleOwner,
                    {
                        // The cast requires the lifecycle owner to be a Fragment; back navigation
                        // happens only after a successful unfollow.
                        if (it?.status == Status.SUCCESS) {
                            (isFollowed as MutableLiveData).value = false

                            // Navigate back to screen we came from after un-following.
                            (lifeCycleOwner as Fragment).activity?.onBackPressed()
                        }
                    }
            )
    }

    suspend fun isUserLoggedIn() = isUserLoggedInUC.execute()

    /**
     * Example: an owner with no chatId gets displayMembers true and permission true, so true; a
     * user with only canView and no chatId gets chat false, so false.
     */
    fun shouldDisplayChat(calendar: Calendar?, calendarLink: CalendarLink?): Boolean {
        val hasChatId = !calendar?.chatId.isNullOrEmpty()
        val isOwner = calendarLink?.isOwner ?: false
        val canAdd = calendarLink?.permissions?.canAdd ?: false
        val canView = calendarLink?.permissions?.canView ?: false
        val canShare = calendarLink?.permissions?.canShare ?: false
        val canEdit = calendarLink?.permissions?.canEdit ?: false

        val canAddViewAndShare = canAdd && canView && canShare

        // If the user is an owner or view members permission is provided for them.
        var displayMembers = isOwner || canView

        // If they are the owner, can edit the calendar or have at least canAdd && canView &&
        // canShare then they have permission
        var permission = isOwner || canEdit || canAddViewAndShare

        // If the calendar has a chatID or the user has correct access, define that they can view.
        var chat = hasChatId || permission

        // Chat is shown only when members can be displayed as well
        return displayMembers && chat
    }
}
