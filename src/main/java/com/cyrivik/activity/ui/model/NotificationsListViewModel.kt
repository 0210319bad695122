/*
 * Supplies the activity list screen with a paged notification feed. The feed is built from the
 * repository's data source, and its boundary callback holds the pending-only flag. bindView hands
 * the cached LiveData to the view. filter changes the flag, drops the old LiveData and its
 * observers, and builds a new feed so the data source is queried with the new flag.
 * Mark-all-as-read failures become snackbar errors, and onCleared drops the view reference.
 */
package com.cyrivik.activity.ui.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.cyrivik.activity.ActivityListContract
import com.cyrivik.activity.ActivityListErrorCodes
import com.cyrivik.activity.ERROR_INTERNAL
import com.cyrivik.activity.ERROR_SERVER
import com.cyrivik.activity.PAGE_SIZE
import com.cyrivik.activity.model.db.Notification
import com.cyrivik.activity.paging.NotificationBoundaryCallback
import com.cyrivik.common.BaseApp
import com.cyrivik.common.data.paging.helper.NetworkState
import com.cyrivik.common.dependencies.notificationsRepository

class NotificationsListViewModel(app: Application) : AndroidViewModel(app), ActivityListContract.Model {

    private val notificationBoundaryCallback: NotificationBoundaryCallback =
        NotificationBoundaryCallback()
    private var view: ActivityListContract.View? = null
    private var pagedNotifications: LiveData<PagedList<Notification>>? = null

    val networkState: LiveData<NetworkState> = notificationsRepository.getNetworkState()
    private var isStatePending = false

    fun isStatePending(): Boolean {
        return notificationBoundaryCallback.showOnlyPending
    }

    private fun providePagedNotifications(): LiveData<PagedList<Notification>> {
        // Builds the LiveData only when none is cached, so repeated bindView calls share one
        // instance. The pending flag is read at build time, which is why filter clears the cache
        // first.
        return pagedNotifications ?: run {
            pagedNotifications = LivePagedListBuilder(
                notificationsRepository.getNotificationsDataSource(isStatePending()),
                PAGE_SIZE
            )
                .setBoundaryCallback(notificationBoundaryCallback)
                .build()

            pagedNotifications as LiveData<PagedList<Notification>>
        }
    }

    override fun refreshList() {
        // Resets the boundary callback's state before asking the repository to reload.
        notificationBoundaryCallback.reset()
        notificationsRepository.refresh()
    }

    fun bindView(view: ActivityListContract.View) {
        this.view = view
        this.view?.onPageSourceReady(providePagedNotifications())
    }

    override fun markAllAsRead() {
        notificationsRepository.markAllAsRead {
            // Returns without any effect if no view is bound, for example after onCleared.
            val safeView = view ?: return@markAllAsRead
            when (it.data) {
                // ERROR_SERVER is always a mark-all failure; ERROR_INTERNAL becomes a no-network
                // error when the app is offline.
                ERROR_SERVER -> safeView.showSnackbarError(ActivityListErrorCodes.FailedToMarkAllAsRead)
                ERROR_INTERNAL -> {
                    val app = getApplication<BaseApp>()
                    val error = if (app.isConnected()) {
                        ActivityListErrorCodes.FailedToMarkAllAsRead
                    } else {
                        ActivityListErrorCodes.NoNetwork
                    }
                    safeView.showSnackbarError(error)
                }
                // A Unit data value, like any value other than the two error codes, shows nothing.
                Unit -> {}
            }
        }
    }

    override fun filter(lifecycleOwner: LifecycleOwner, isStatePending: Boolean) {
        notificationBoundaryCallback.showOnlyPending = isStatePending
        notificationBoundaryCallback.reset()

        // Old observers are removed before the cache is cleared so the view stops receiving pages
        // from the previous source.
        pagedNotifications?.removeObservers(lifecycleOwner)
        pagedNotifications = null

        view?.onPageSourceReady(providePagedNotifications())
    }

    override fun onCleared() {
        pagedNotifications = null
        // With the view gone, a late mark-all callback finds null and returns early.
        view = null
    }
}
