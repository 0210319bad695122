/*
 * Fragment that lists an organisation's calendars in a RecyclerView and acts as the view for a
 * calendar view model. onActivityCreated attaches the adapter, then calls initialize with the org
 * id from its arguments. The model is then expected to call showCalendars, which finds that
 * adapter on the RecyclerView and observes the paged list and network state. Each list submission
 * schedules a delayed check that toggles an empty-state placeholder. Swipe-to-refresh forwards to
 * the model's refresh.
 */
package com.cyrivik.calendar.organization.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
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
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.calendar.organization.ui.OrganizationsCalendarContracts
import com.cyrivik.calendar.organization.ui.model.OrganizationCalendarsViewModel
import com.cyrivik.common.binding.FragmentDataBindingComponent
import com.cyrivik.common.data.paging.helper.NetworkState
import com.cyrivik.common.ui.SpacingItemDecoration

import java.lang.ref.WeakReference

class OrganisationFragment : Fragment(), OrganizationsCalendarContracts.View {

    /**
     * Assigned in onCreateView. Any use before that throws.
     */
    private lateinit var dataBinding: RecyclerViewLayoutBinding

    /**
     * Created on first use, either in the list observer or in onDestroy.
     */
    private val handler: DelayHandler by lazy {
        DelayHandler(this) {updateVisibilityForEmptyListPlaceholder()}
    }

    /**
     * Scoped to this fragment, so the same view model instance is returned across configuration
     * changes.
     */
    private val viewModel: OrganizationsCalendarContracts.Model by lazy {
        ViewModelProviders.of(this).get(OrganizationCalendarsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return DataBindingUtil.inflate<RecyclerViewLayoutBinding>(inflater,R.layout.recycler_view_layout, container, false)
                    .also { this.dataBinding = it}
                    .root
    }

    /**
     * The adapter must be set on the RecyclerView before initialize, because showCalendars looks
     * it up there and observes nothing if it is absent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = OrganisationAdapter()
        adapter.setDefaultBindingComponent(FragmentDataBindingComponent(this))
        with(dataBinding.recyclerviewDiscover) {
            layoutManager = LinearLayoutManager(this@OrganisationFragment.context)
            this.adapter = adapter
            addItemDecoration(SpacingItemDecoration(this@OrganisationFragment.resources.getDimensionPixelSize(R.dimen.calendars_vertical_item_spacing),0))
        }
        dataBinding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        // A missing org id is passed on as an empty string.
        viewModel.initialize(this,arguments?.getString(ARG_KEY_ORG_ID)?:"")
    }

    /**
     * Clears the binding component and any queued empty-list check, so the delayed callback cannot
     * run after destruction.
     */
    override fun onDestroy() = with(dataBinding){
        super.onDestroy()
        (recyclerviewDiscover.adapter as? OrganisationAdapter)?.setDefaultBindingComponent(null)
        handler.removeCallbacksAndMessages(null)
    }

    override fun showCalendars(data: LiveData<PagedList<Calendar>>, networkState: LiveData<NetworkState>) {
        val adapter = dataBinding.recyclerviewDiscover.adapter as? OrganisationAdapter

        adapter?.let { _adapter ->
            data.observe(viewLifecycleOwner, Observer {
                _adapter.submitList(it)
                // Every submission queues another message. For submissions at 0 ms and 500 ms,
                // messages are due at 2000 and 2500 ms. The first one to fire clears the second,
                // so only one check runs.
                handler.sendEmptyMessageDelayed(DelayHandler.MSG_ID_CHECK_EMPTY_LIST_DELAYED, DelayHandler.TWO_SECONDS_DURATION)
            })
            networkState.observe(viewLifecycleOwner, Observer {
                // The loading flag is true only while the state is LOADING and the list is null or
                // empty, so a refresh over existing items shows no loading indicator.
                dataBinding.isLoading = it == com.cyrivik.common.data.paging.helper.NetworkState.LOADING &&
                        _adapter.currentList.isNullOrEmpty()
            })
        }
    }

    /*
    * Checks whether the "empty list placeholder" should be shown.
    * Runs 2 seconds after a new paged list has been submitted to the adapter.
    * */
    fun updateVisibilityForEmptyListPlaceholder(){
        (dataBinding.recyclerviewDiscover.adapter as? OrganisationAdapter)
                ?.let { dataBinding.showEmptyStatePlaceholder = it.currentList?.isEmpty()?:true }
    }

    companion object {
        const val ARG_KEY_ORG_ID = "_ORG_ID"

        /**
         * A null orgId is stored as is and later becomes an empty string in onActivityCreated.
         */
        fun newInstance(orgId: String?) = OrganisationFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_KEY_ORG_ID,orgId)
            }
        }

        /*
         * To detect the paged list's emptiness state after the data source loads the list.
         * */
        class DelayHandler(fragment: OrganisationFragment, private val callback: ()->Unit) : Handler(){
            /**
             * The callback runs only while this reference still resolves to a fragment.
             */
            private val weakFragment =  WeakReference<OrganisationFragment>(fragment)

            override fun handleMessage(msg: Message) {
                // Clears all pending messages first, so a burst of submissions collapses into a
                // single check.
                removeCallbacksAndMessages(null)
                if(weakFragment.get() !=null){
                    callback()
                }
            }
            companion object {
                const val MSG_ID_CHECK_EMPTY_LIST_DELAYED: Int = 1
                /**
                 * Delay in milliseconds between a list submission and the emptiness check.
                 */
                const val TWO_SECONDS_DURATION = 2000L
            }
        }
    }

}
