/*
 * Shows the paged list of explore calendars in a swipe-to-refresh recycler view. The fragment
 * inflates the layout, then in onActivityCreated attaches an ExploreAdapter, hands itself to the
 * model through initialize and wires swipe refresh to refresh. When showCalendars is called, its
 * LiveData streams feed the adapter and the loading flag for as long as the view lifecycle lasts.
 * onDestroyView detaches the adapter's binding component.
 */
package com.cyrivik.calendar.explore.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyrivik.R
import com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding
import com.cyrivik.calendar.explore.ui.ExploreListContract
import com.cyrivik.calendar.explore.ui.model.ExploreCalendarListViewModel
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.binding.FragmentDataBindingComponent
import com.cyrivik.common.data.paging.helper.NetworkState
import com.cyrivik.common.ui.SpacingItemDecoration

/**
 * Calendar discovery root fragment
 */
class ExploreFragment : Fragment(), ExploreListContract.View {

    private lateinit var dataBinding: RecyclerViewLayoutBinding

    /**
     * Fetched lazily from the fragment-scoped provider, so the same ExploreCalendarListViewModel
     * is returned for this fragment across configuration changes.
     */
    private val viewModel: ExploreListContract.Model by lazy {
        ViewModelProviders.of(this).get(ExploreCalendarListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.recycler_view_layout,
            container,
            false
        )
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = ExploreAdapter().apply {
            defaultBindingComponent = FragmentDataBindingComponent(this@ExploreFragment)
        }
        dataBinding.recyclerviewDiscover.apply {
            layoutManager = LinearLayoutManager(this@ExploreFragment.context)
            this.adapter = adapter
            addItemDecoration(SpacingItemDecoration(
                this@ExploreFragment.resources.getDimensionPixelSize(R.dimen.calendars_vertical_item_spacing), 0))
        }
        // This call must come after the adapter setup, because showCalendars does nothing unless
        // the recycler already holds an ExploreAdapter.
        viewModel.initialize(this)
        dataBinding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding component built around this fragment, so the adapter no longer
        // references the fragment once the view is gone.
        dataBinding.recyclerviewDiscover.adapter?.let {
            it as? ExploreAdapter?
        }?.let {adapter ->
            adapter.defaultBindingComponent = null
        }
    }

    override fun showCalendars(
        data: LiveData<PagedList<Calendar>>,
        networkState: LiveData<NetworkState>
    ) {
        dataBinding.recyclerviewDiscover.adapter?.let {
            it as? ExploreAdapter?
        }?.let { adapter ->
            data.observe(viewLifecycleOwner, Observer<PagedList<Calendar>>{
                adapter.submitList(it)
            })
            networkState.observe(viewLifecycleOwner, Observer<NetworkState> {
                // The spinner shows only for a load while nothing is listed yet. A LOADING state
                // while rows are already displayed leaves isLoading false.
                dataBinding.isLoading = it == NetworkState.LOADING && adapter.currentList.isNullOrEmpty()
            })
        }
    }

    companion object {
        fun newInstance(): ExploreFragment = ExploreFragment()
    }
}
