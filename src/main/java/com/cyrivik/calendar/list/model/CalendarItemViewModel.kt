/*
 * Card state for one calendar. setupCalendar copies a Calendar into observable fields that the
 * layout binds to. The click handlers read those fields back to navigate, follow or unfollow. Both
 * handlers cast the clicked view's context to LifecycleOwner, so the card must sit in a context
 * that is one. Until setupCalendar has set an id, clicks do nothing.
 */
package com.cyrivik.calendar.list.model

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.main.usecases.GetMemoryUserIdUseCase

/**
 * One calendar card of the explore, organisation and my-calendars lists.
 */
class CalendarItemViewModel : ViewModel() {

    val id = ObservableField<String>()
    val name = ObservableField<String>()
    val coverPhoto = ObservableField<String>()
    val usersCount = ObservableInt()
    val rating = ObservableFloat()
    val recommended = ObservableBoolean()
    val isFollowed = ObservableBoolean()
    val isOwner = ObservableBoolean()

    fun setupCalendar(calendar: Calendar) {
        id.set(calendar.calendarId)
        name.set(calendar.name)
        coverPhoto.set(calendar.coverPhoto?.croppedUrl)
        // A null count or ranking shows as zero, a rating of 0f and not recommended.
        usersCount.set(calendar.usersCount ?: 0)
        rating.set(calendar.ranking?.rating ?: 0f)
        recommended.set(calendar.ranking?.isRecommended ?: false)
        isFollowed.set(calendar.isFollowed)
        isOwner.set(calendar.isOwner)
    }

    fun openCalendar(view: View) {
        // No id means setupCalendar has not run with one, so the click is ignored.
        val calendarId = id.get() ?: return
        router.push(view.context as LifecycleOwner, CommunityFragment::class) {
            putString("calendarId", calendarId)
        }
    }

    /**
     * The card's button: an owner manages the calendar, a follower unfollows it, anyone else
     * follows it through the router's follow route (which signs a guest in first).
     */
    fun onActionClick(view: View) {
        val calendarId = id.get() ?: return
        val owner = view.context as LifecycleOwner
        when {
            // Owner is checked first, so an owner who also follows the calendar still opens it.
            isOwner.get() -> openCalendar(view)
            isFollowed.get() -> {
                val userId = GetMemoryUserIdUseCase(userRepository).execute()
                // The card flips to unfollowed only on a SUCCESS emission; any other status leaves
                // it shown as followed.
                calendarRepository.unfollowCalendar(calendarId, userId).observe(owner, Observer {
                    if (it?.status == Status.SUCCESS) isFollowed.set(false)
                })
            }
            else -> router.push(owner, CommunityFragment::class, shouldResolve = true) {
                putString("calendarId", calendarId)
                putBoolean("follow", true)
            }
        }
    }
}
