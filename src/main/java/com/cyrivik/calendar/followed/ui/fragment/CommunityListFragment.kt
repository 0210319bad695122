/*
 * Shows a paged list of calendars under a dismissible banner. onCreateView inflates the layout and
 * puts the banner first in the root; onActivityCreated then sets up the adapter, spacing, list
 * observers, banner listener and pull-to-refresh, so it depends on the bindings made earlier. The
 * view model's paged list and network state reach the adapter through LiveData tied to the view's
 * lifecycle. Banner clicks hide the banner or open a URL, then send an analytics event from a
 * coroutine in lifecycleScope.
 */
package com.cyrivik.calendar.followed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrivik.R
import com.cyrivik.allcal.databinding.BannerBinding
import com.cyrivik.allcal.databinding.FragmentMyCalendarsBinding
import com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding
import com.cyrivik.calendar.followed.ui.BannerListener
import com.cyrivik.calendar.followed.ui.model.CommunityListViewModel
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.binding.FragmentDataBindingComponent
import com.cyrivik.common.data.paging.helper.NetworkState
import com.cyrivik.common.dependencies.analyticsTracker
import com.cyrivik.common.ui.SpacingItemDecoration
import com.cyrivik.common.utils.openTicketsChromeTab
import com.cyrivik.common.utils.anim.slideUpHide
import com.google.android.gms.analytics.HitBuilders
import kotlinx.coroutines.launch

class CommunityListFragment : Fragment(), BannerListener {
    companion object {
        fun newInstance() = CommunityListFragment()
    }

    /**
     * Assigned in onCreateView; reading any of these bindings before that throws an
     * uninitialized-property exception.
     */
    private lateinit var fragmentMyCalendarsBinding: FragmentMyCalendarsBinding
    private lateinit var recyclerViewLayoutBinding :RecyclerViewLayoutBinding
    private lateinit var bannerBinding: BannerBinding

    private val ANALYTICS_CATEGORY_TICKETS = "Tickets"
    private val ANALYTICS_ACTION_DISMISS_TICKET_BANNER = "Dismiss tickets banner"
    private val ANALYTICS_ACTION_OPEN_TICKETS_IFRAME = "Open tickets iframe from tickets banner"

    /**
     * Created on first access and scoped to this fragment, so it outlives view recreation.
     */
    private val viewModel: CommunityListViewModel by lazy {
        ViewModelProviders.of(this).get(CommunityListViewModel::class.java)
    }

    /**
     * True until the first non-empty list arrives; while true, each delivered list queues a scroll
     * to the top.
     */
    internal var shouldScroll = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentMyCalendarsBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_my_calendars,container,false)
        // The double-bang throws if the included list layout has no binding.
        recyclerViewLayoutBinding = fragmentMyCalendarsBinding.myCalendarsContent!!
        // The banner sits above the list.
        bannerBinding = BannerBinding.inflate(inflater, fragmentMyCalendarsBinding.root as ViewGroup, false)
        (fragmentMyCalendarsBinding.root as ViewGroup).addView(bannerBinding.root, 0)

        return fragmentMyCalendarsBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recyclerViewLayoutBinding = recyclerViewLayoutBinding
        val recyclerView = recyclerViewLayoutBinding.recyclerviewDiscover
        // The binding component holds this fragment; onDestroyView clears it so the adapter stops
        // referencing it.
        recyclerView.adapter =  CommunityListAdapter().apply { setDefaultBindingComponent(FragmentDataBindingComponent(this@CommunityListFragment)) }
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                recyclerView.resources.getDimensionPixelSize(R.dimen.calendars_vertical_item_spacing)
            )
        )
        setupListObservers()
        bannerBinding.clickListener = this
        // Visibility is read from the view model once, when the view is set up.
        bannerBinding.isBannerVisible = viewModel.isBannerVisible
        recyclerViewLayoutBinding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding component once the view is gone; the null check skips this when no
        // adapter was set.
        recyclerViewLayoutBinding.recyclerviewDiscover.apply {
            if (adapter != null) {
                (adapter as CommunityListAdapter).setDefaultBindingComponent(null)
            }
        }

    }

    override fun onCloseClick() {
        // Animates the banner away before the view model records the dismissal.
        bannerBinding.banner.slideUpHide()
        viewModel.onCloseBannerClick()

        lifecycleScope.launch{
            analyticsTracker.send((HitBuilders.EventBuilder() // Build and send an Event.
                .setCategory(ANALYTICS_CATEGORY_TICKETS)
                .setAction(ANALYTICS_ACTION_DISMISS_TICKET_BANNER)
                .setLabel(viewModel.getAnalyticsLabel())).build())
        }
    }

    override fun onGoToClick() {
        // With no view, no tab opens, but the analytics event below is still sent.
        view?.openTicketsChromeTab(viewModel.bannerGoToUrl)

        lifecycleScope.launch {
            analyticsTracker.send(
                (HitBuilders.EventBuilder()
                    .setCategory(ANALYTICS_CATEGORY_TICKETS)
                    .setAction(ANALYTICS_ACTION_OPEN_TICKETS_IFRAME)
                    .setLabel(viewModel.getAnalyticsLabel())).build()
            )

        }
    }


    private fun setupListObservers() {
        val recyclerView = recyclerViewLayoutBinding.recyclerviewDiscover
        // The safe cast means nothing is observed unless the adapter is a CommunityListAdapter.
        val adapter = recyclerView.adapter as? CommunityListAdapter
        adapter?.run {
            // Observers use the view owner, so a recreated view doesn't add to the old ones;
            // setupListObservers runs from onActivityCreated.
            viewModel.pagedList.observe(viewLifecycleOwner, Observer<PagedList<Calendar>> { calendars ->
                submitList(calendars)
                if (shouldScroll) {
                    // submitList can apply a list asynchronously, so the scroll runs 500 ms later.
                    // Example: a first list of 0 items keeps shouldScroll true; a next list of 12
                    // queues a scroll and sets it false.
                    recyclerView.postDelayed({
                        recyclerView.layoutManager?.scrollToPosition(0)
                    }, 500)
                    // Keep scrolling to the top until the first non-empty list arrives
                    shouldScroll = calendars!!.size <= 0
                }
            })

            viewModel.networkState.observe(viewLifecycleOwner, Observer { networkState ->
                recyclerViewLayoutBinding.isLoading = networkState != null && networkState == NetworkState.LOADING && itemCount <= 0
            })
        }
    }
}
