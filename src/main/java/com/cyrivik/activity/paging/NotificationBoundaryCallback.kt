/*
 * Drives paged loading of notifications through the repository. Construction, an empty list and
 * reaching the end of the list each trigger makeRequest. The first call uses the initial-load
 * method, and later calls pass position as the offset. The handler adds each successful count to
 * position and clears requestInFlight once the status leaves LOADING, so triggers that overlap a
 * pending request are dropped. reset returns position to 0, so the next request takes the initial
 * path again.
 */
package com.cyrivik.activity.paging

import androidx.paging.PagedList

import com.cyrivik.activity.model.db.Notification
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.dependencies.notificationsRepository

class NotificationBoundaryCallback(
        var showOnlyPending: Boolean = false
) : PagedList.BoundaryCallback<Notification>() {

    var position: Int = 0
        private set

    private var requestInFlight = false

    init {
        makeRequest()
    }

    override fun onZeroItemsLoaded() {
        makeRequest()
    }

    override fun onItemAtFrontLoaded(itemAtFront: Notification) {
        //  Items are only requested when the end of the list is reached
    }

    override fun onItemAtEndLoaded(itemAtEnd: Notification) {
        makeRequest()
    }

    private fun makeRequest() {
        if (requestInFlight) return
        requestInFlight = true
        val handler: (Resource<Int>) -> Unit = {
            if (it.status != Status.LOADING) requestInFlight = false
            if (it.status == Status.SUCCESS) position += it.data!!
        }
        // Example: the initial call returns 20, so position becomes 20 and the next end-of-list
        // trigger calls getNotifications(20, ...).
        if (position <= 0) {
            notificationsRepository.getInitialNotifications(showOnlyPending, handler)
        } else {
            notificationsRepository.getNotifications(position, showOnlyPending, handler)
        }
    }

    fun reset() {
        position = 0
        requestInFlight = false
    }
}
