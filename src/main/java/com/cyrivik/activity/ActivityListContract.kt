package com.cyrivik.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.cyrivik.activity.model.db.Notification

/**
 * Groups the two sides of the activity list screen: Model does the work and View shows the
 * results.
 */
class ActivityListContract {
    /**
     * isStatePending selects between filtering on the pending status and the other statuses.
     */
    interface Model {
        /** Refresh the notification list */
        fun refreshList()
        /** Mark all notifications as read */
        fun markAllAsRead()
        /** Filter notifications by status
         *  @param isStatePending should be set to true for "pending" status filtering */
        fun filter(lifecycleOwner: LifecycleOwner, isStatePending: Boolean)
    }

    /**
     * Errors reach the View only as ActivityListErrorCodes values, never as raw exceptions.
     */
    interface View {
        /** Called when the paged notifications are ready to be displayed */
        fun onPageSourceReady(pagedListLiveData: LiveData<PagedList<Notification>>)
        /** Any error that may happen [ActivityListErrorCodes] */
        fun showSnackbarError(errorCode: ActivityListErrorCodes)
    }
}
