/*
 * Shows a paged list of notifications in a swipe-to-refresh recycler view, with a toolbar menu
 * item that marks every notification as read. The fragment sets up the adapter and then binds
 * itself to the view model as its contract view. From then on the view model drives it through
 * callbacks: onPageSourceReady supplies the paged data and showSnackbarError reports failures.
 * Network state controls the loading indicators and scrolls back to the top after an update.
 */
package com.cyrivik.activity.ui

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrivik.R
import com.cyrivik.activity.ActivityListContract
import com.cyrivik.activity.ActivityListErrorCodes
import com.cyrivik.activity.model.db.Notification
import com.cyrivik.activity.ui.model.NotificationsListViewModel
import com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding
import com.cyrivik.common.data.paging.helper.NetworkState
import com.cyrivik.common.fragment.toolbar.SimpleToolbarListFragment
import com.cyrivik.common.ui.SpacingItemDecoration
import com.cyrivik.common.utils.makeShortSnackbar
import kotlinx.android.synthetic.main.recycler_view_layout.*

class AlertsFragment : SimpleToolbarListFragment(), ActivityListContract.View {

    // Resolved lazily on first use and scoped to this fragment.
    private val viewModel: NotificationsListViewModel by lazy {
        ViewModelProviders.of(this).get(NotificationsListViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)
        setToolbarTitle(R.string.alerts)
        val adapter = ActivityListAdapter().apply { setActions(NotificationListActions()) }

        recyclerview_discover.adapter = adapter
        recyclerview_discover.layoutManager = LinearLayoutManager(context)
        recyclerview_discover.addItemDecoration(SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.content_small_padding),
                resources.getDimensionPixelSize(R.dimen.content_medium_padding)
        ))
        // Binding comes after the adapter is attached because onPageSourceReady reads the adapter
        // back from the recycler view and casts it.
        viewModel.bindView(this)

        val binding = dataBinding as RecyclerViewLayoutBinding

        viewModel.networkState.observe(this, Observer { networkState ->
            // Only show the loading indicators while nothing is listed yet
            val isRefreshing = networkState == NetworkState.LOADING && adapter.currentList.isNullOrEmpty()
            // For example, LOADING with an empty list turns both indicators on, while LOADING with
            // items already shown turns them off.
            binding.isLoading = isRefreshing
            swipe_refresh.isRefreshing = isRefreshing

            if (networkState == NetworkState.UPDATED)
                // The 500 ms delay runs later on this thread's looper, so the view check skips the
                // scroll if the view was destroyed in the meantime.
                Handler().postDelayed({ if (view != null) recyclerview_discover.smoothScrollToPosition(0) }, 500)
        })

        swipe_refresh.setOnRefreshListener { viewModel.refreshList() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.activity_list_menu, menu)
    }

    override fun showSnackbarError(errorCode: ActivityListErrorCodes) {
        when (errorCode) {
            ActivityListErrorCodes.NoNetwork -> makeShortSnackbar(getString(R.string.action_needs_network_connection)).show()
            ActivityListErrorCodes.FailedToMarkAllAsRead -> makeShortSnackbar(getString(R.string.notification_network_error)).show()
        }
    }

    override fun onPageSourceReady(pagedListLiveData: LiveData<PagedList<Notification>>) {
        // Returns without observing if the binding is not this layout type.
        val binding = dataBinding as? RecyclerViewLayoutBinding ?: return
        val adapter = binding.recyclerviewDiscover.adapter as ActivityListAdapter
        // The observer is tied to the fragment's lifecycle, and each emitted PagedList replaces
        // the adapter's list.
        pagedListLiveData.observe(this, Observer {
            adapter.submitList(it)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the menu item as handled.
            R.id.mark_all_read -> { viewModel.markAllAsRead(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun newInstance(): AlertsFragment {
            return AlertsFragment()
        }
    }
}
