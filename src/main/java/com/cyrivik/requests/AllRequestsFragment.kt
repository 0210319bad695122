/*
 * Shows the scheduled requests and events as a list with sticky headers and turns the user's
 * actions on it into view model calls, snackbars or navigation. onActivityCreated sets things up
 * in a fixed order: first the text defaults, then the list decoration and layout manager, then the
 * adapter and its LiveData observer, then the action-state observers, and last the first load.
 * Loaded sections flow from the view model's scheduledEvents into the adapter. A fresh load also
 * scrolls the list, and every non-empty load tries to highlight an event just created in
 * EditEventActivity. RSVP and ticket states become snackbars, a browser tab or a push to
 * MainActivity, and the scroll listener's load-more callback asks for the next page.
 */
package com.cyrivik.requests

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentAllRequestsBinding
import com.cyrivik.calendar.detail.DetailedCalendar
import com.cyrivik.common.adapter.base.TaggingStatePagerAdapter
import com.cyrivik.common.adapter.holder.DataBoundViewHolder
import com.cyrivik.common.adapter.listeners.OnBindingViewHolderClickListener
import com.cyrivik.common.behavior.ScrollAwareFabBehavior
import com.cyrivik.common.data.model.schedule.SectionItem
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.fragment.list.ListFragment
import com.cyrivik.common.ui.SpacingItemDecoration
import com.cyrivik.common.ui.layoutmanager.StickyHeadersLinearLayoutManager
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.common.utils.openChromeTab
import com.cyrivik.common.utils.model.AutoClearedValue
import com.cyrivik.common.utils.model.ScheduleHelper
import com.cyrivik.events.EndlessReverseScrollListener
import com.cyrivik.events.adapter.CalendarTagsAdapter
import com.cyrivik.events.data.EventNavData
import com.cyrivik.events.data.EventTextDefaults
import com.cyrivik.events.data.TicketActionState
import com.cyrivik.events.edit.ui.activity.EditEventActivity
import com.cyrivik.events.list.adapter.EventListActions
import com.cyrivik.events.list.adapter.EventsRecyclerViewAdapter
import com.cyrivik.events.list.model.EventItemViewModel
import com.cyrivik.events.model.RsvpActionState
import com.cyrivik.events.tickets.data.TicketTextDefaults
import com.cyrivik.events.ui.DetailedEventScheduleItem
import com.cyrivik.main.activities.MainActivity

import kotlin.math.max

import timber.log.Timber

class AllRequestsFragment :

    ListFragment<AllEventsRecyclerViewAdapter, AllRequestsViewModel, FragmentAllRequestsBinding>(),
    TaggingStatePagerAdapter.TagUpdateListener<DetailedCalendar>, View.OnClickListener,
    AssignCompleteHandler {
    companion object {
        const val ARG_CALENDAR_ID = "argCalendarId"

        /**
         * Builds the fragment with no arguments, so shouldScrollToEvent stays false unless a
         * caller sets arguments on it.
         */
        fun newInstance() = AllRequestsFragment()
    }

    /* INTERFACE METHODS: BEGIN */
    override var assignDialog: AlertDialog? = null

    override lateinit var eventsListAdapter: AllEventsRecyclerViewAdapter

    /**
     * requireContext throws if the fragment is not attached, so read this only while attached.
     */
    override val ctx: Context
        get() = requireContext()

    override fun submitUpdate(item: DetailedCalendar, prevItem: DetailedCalendar?) {
    }

    /* INTERFACE METHODS: END */

    private var calId: String? = null
    private var lastSelectedTag: String? = null
    /**
     * The text-default fields are lateinit and are passed into the adapter constructor, so they
     * must be set before setupScheduledEventList runs.
     */
    private lateinit var eventTextDefaults: EventTextDefaults
    private lateinit var ticketTextDefaults: TicketTextDefaults
    private var calendarTagsAdapter = AutoClearedValue(
        this, CalendarTagsAdapter(this, object : OnBindingViewHolderClickListener {
            override fun onClick(view: View?, vh: DataBoundViewHolder) {
                // The reload runs only when calId is non-null; it then reloads with the current
                // tag.
                calId?.let {
                    viewModel.triggerLoadScheduledEvents(getCurrentSelectedTag())
                }
            }
        })
    )

    /**
     * Hands back a holder with no listener in it.
     */
    override fun getOnViewModelItemClickListener(): AutoClearedValue<OnBindingViewHolderClickListener> {
        return AutoClearedValue(this, null)
    }

    override val viewModelClass = AllRequestsViewModel::class.java

    /**
     * Assigned in onActivityCreated before the adapter and observer exist, because
     * highlightNewEvent and scrollToEvent scroll through it when the first items arrive.
     */
    lateinit var stickyHeaderLayoutManager: StickyHeadersLinearLayoutManager<EventsRecyclerViewAdapter>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val binding = FragmentAllRequestsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Built from the activity's strings before setupScheduledEventList, because the adapter
        // constructor reads these lateinit fields.
        ticketTextDefaults = TicketTextDefaults(
            activity!!.getString(R.string.get_ticket),
            activity!!.getString(R.string.pending_tickets),
            activity!!.getString(R.string.buy_tickets),
            activity!!.getString(R.string.sold_out_tickets),
            activity!!.getString(R.string.bought_ticket)
        )

        eventTextDefaults = EventTextDefaults(
            activity!!.getString(R.string.busy),
            activity!!.getString(R.string.event_rsvp_going),
            activity!!.getString(R.string.event_all_day)
        )

        val eventCardDistance = resources.getDimension(R.dimen.event_card_distance).toInt()
        // Only space a request card that directly follows a time header
        val hasTopSpacing: (Int) -> Boolean = { itemPosition ->
            if (itemPosition > 0) {
                // Goes through acvListAdapter, which setupScheduledEventList fills later. While it
                // is still empty, both view types are null and only position 0 gets top spacing.
                val adapter = acvListAdapter?.get()

                val previousItemViewType = adapter?.getItemViewType(itemPosition - 1)
                val itemViewType = adapter?.getItemViewType(itemPosition)

                // Example: a time_header at 3 and an item_request at 4 give position 4 top
                // spacing, but a second item_request at 5 gets none.
                itemViewType == R.layout.item_request && previousItemViewType == R.layout.time_header

            } else {
                true
            }
        }

        val eventCardDecoration = SpacingItemDecoration(
            eventCardDistance,
            0,
            disableTop = { !hasTopSpacing(it) }
        )

        stickyHeaderLayoutManager = StickyHeadersLinearLayoutManager(context!!)
        with(recyclerView) {
            this.layoutManager = stickyHeaderLayoutManager
            // With no item animator, items dispatched by the observer change in place without
            // animation.
            itemAnimator = null

            addItemDecoration(eventCardDecoration)

            addOnScrollListener(object : EndlessReverseScrollListener(stickyHeaderLayoutManager) {

                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    Timber.d("onLoadMore! $page, $totalItemsCount")
                    // The next page comes back through scheduledEvents. If the adapter already has
                    // items and the tag is unchanged, that load is not fresh, so the list is not
                    // scrolled again.
                    viewModel.triggerLoadNextPage()
                }
            })
        }

        // Must run after the text defaults and the layout manager are set, and before
        // initialLoadEvents, so the observer and eventsListAdapter exist when the first items
        // arrive.
        setupScheduledEventList()

        setupRsvpActionState()
        setupTicketActionState()
        setupCreateEventButton()
        setupListLoadingState()
        initialLoadEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.get()?.btnNewRequest?.layoutParams as CoordinatorLayout.LayoutParams).behavior = ScrollAwareFabBehavior()

        binding.get()?.btnNewRequest?.setOnClickListener {
            onAddRequestClick()
        }
    }

    private fun onAddRequestClick() {
        val intent = Intent(requireContext(), EditEventActivity::class.java)

        intent.putExtra("create_new_event_intent_key", true)
        // The same request code 3 is checked in onActivityResult to pick up the created event's
        // id.
        startActivityForResult(intent, 3)
    }

    private fun setNewEvent(eventId: String) {
        // The id is only stored here; the highlight happens on the next non-empty list load, in
        // highlightNewEvent.
        viewModel.newEventId = eventId
    }

    private fun initialLoadEvents() {
        viewModel.triggerLoadScheduledEvents()
    }

    private fun highlightNewEvent() {
        val id = viewModel.newEventId ?: ""
        // Acts only when the adapter already holds the pending id. Otherwise newEventId stays set,
        // so the lookup is tried again on each later load, such as a next page.
        eventsListAdapter.getPositionById(id).takeIf { it >= 0 }?.let { pos ->
            stickyHeaderLayoutManager.scrollToPositionWithOffset(pos, 0)

            viewModel.newEvent = eventsListAdapter.getItem(pos) as? DetailedEventScheduleItem
            viewModel.newEvent?.let { event ->
                val model = ViewModelProviders.of(activity!!)
                    .get(event.generateIdForScheduleItem().toString(), EventItemViewModel::class.java)

                model.shouldBeHighlighted.set(true)
                viewModel.newEventId = null
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Resets the ticket action state on each start, before the viewLifecycleOwner observer
        // becomes active again and receives the latest LiveData value.
        viewModel.resetTicketActionState()
    }

    override fun onPause() {
        super.onPause()
        // Clears the highlight and forgets the event when the fragment pauses, so a highlight
        // lasts only while the fragment is in the foreground.
        viewModel.newEvent?.let { event ->
            val model = ViewModelProviders.of(activity!!)
                .get(event.generateIdForScheduleItem().toString(), EventItemViewModel::class.java)

            model.shouldBeHighlighted.set(false)
            viewModel.newEvent = null
        }
    }

    private val loadEventsObserver: Observer<List<SectionItem>?> = Observer { items ->
        val freshLoad = (eventsListAdapter.itemCount == 0) || (lastSelectedTag?.compareTo(getCurrentSelectedTag()) != 0)

        // A null or empty list leaves the adapter's current items alone and skips both scrolling
        // and highlighting.
        if (!items.isNullOrEmpty()) {
            eventsListAdapter.dispatchUpdatedItems(items as MutableList<SectionItem>)
            if (freshLoad) onFirstEventsLoad(items)

            highlightNewEvent()
        }
    }

    private fun setupRsvpActionState() {
        viewModel.rsvpActionState.observe(viewLifecycleOwner, { state ->
            when (state) {
                is RsvpActionState.LockedRsvp -> {
                    val text = getString(R.string.rsvp_is_locked)
                    makeLongSnackbar(text).show()
                }
                is RsvpActionState.ActionNotCompleted -> {
                    val text = getString(R.string.action_couldnt_be_completed)
                    makeLongSnackbar(text).show()
                }
                is RsvpActionState.InvalidSession -> {
                    // An invalid session sends the user to MainActivity with the join-event
                    // extras, so the RSVP can go on after login.
                    navigateToLoginWithJoinEvent(state.eventData)
                }
            }
        })
    }

    private fun setupTicketActionState() {
        viewModel.ticketActionState.observe(viewLifecycleOwner, { state ->
            when (state) {
                is TicketActionState.OpenChromeTab -> {
                    showChromeTab(state.url)
                }
                is TicketActionState.NavigateToLogin -> {
                    navigateToLogin(state.navData)
                }
                is TicketActionState.Error -> {
                    val text = getString(R.string.action_couldnt_be_completed)
                    makeLongSnackbar(text).show()
                    // After an error the state is reset, so the snackbar is not shown again when
                    // the observer gets the latest value once more.
                    viewModel.resetTicketActionState()
                }
                else -> {}
            }
        })
    }

    private fun setupListLoadingState() {
        // If the binding is not available yet, no observer is registered and the loading state is
        // never bound.
        binding.get()?.let { binding ->
            viewModel.loadingState.observe(this, { loadingState ->
                binding.loadingState = loadingState
            })
        }
    }

    private fun setupCreateEventButton() {


    }

    private fun setupScheduledEventList() {
        // Reads the stored layout size and falls back to 1 when the activity, the preference file
        // or the key is missing.
        val layoutSize = activity?.getSharedPreferences(
            activity?.getString(R.string.shared_pref_file_key),
            Context.MODE_PRIVATE
        )?.getInt("layout_size", 1) ?: 1


        with(recyclerView) {

            // The adapter and the scheduledEvents observer are created only when the RecyclerView
            // has no EventsRecyclerViewAdapter yet, so a repeated call does not register a second
            // observer.
            if (adapter == null || (adapter !is EventsRecyclerViewAdapter)) {

                eventsListAdapter = AllEventsRecyclerViewAdapter(
                    ticketTextDefaults,
                    eventTextDefaults,
                    layoutSize,
                    viewModel.eventItemCallback,
                    this@AllRequestsFragment
                ).apply {

                    setActions(EventListActions(""))
                }

                // The decoration's hasTopSpacing reads the adapter through acvListAdapter.
                acvListAdapter = AutoClearedValue(this@AllRequestsFragment, eventsListAdapter)
                adapter = eventsListAdapter

                // The fragment itself is passed in as the adapter's last constructor argument, and
                // its updateCompletedStatus and updateRsvp forward to the view model.
                viewModel.scheduledEvents.observe(this@AllRequestsFragment, loadEventsObserver)
            }
        }
    }

    /**
     * Looks the view up on each access through view!!, so use it only between onCreateView and
     * onDestroyView.
     */
    override val recyclerView: RecyclerView get() =
        view!!.findViewById(com.cyrivik.allcal.R.id.recyclerview_events)

    override val dataBindingContainer: View get() =
        view!!.findViewById<CoordinatorLayout>(com.cyrivik.allcal.R.id.viewgroup_recyclerview)

    private fun onFirstEventsLoad(events: List<SectionItem>) {
        scrollToItem(events)
        // Records the tag, so later loads with the same tag and a non-empty adapter do not scroll
        // again.
        lastSelectedTag = getCurrentSelectedTag()
    }

    private fun navigateToLoginWithJoinEvent(eventData: EventNavData) {
        // Pushes MainActivity with the event's ids and RSVP status as extras, flagged as a
        // join-event flow.
        router.push(this, MainActivity::class) {
            putBoolean("joinEventFlow", true)
            putString("eventName", eventData.eventName)
            putString("eventId", eventData.eventId)
            putString("calendarId", eventData.calendarId)
            putString("rsvpId", eventData.rsvpId)
            putString("rsvpStatus", eventData.status)
            putBoolean("_AUTH_REPLACE_STACK", true)
        }
    }

    private fun navigateToLogin(navData: EventNavData) {
        // Same extras as navigateToLoginWithJoinEvent, but flagged as a get-ticket flow instead.
        router.push(this, MainActivity::class) {
            putBoolean("getEventTicketFlow", true)
            putString("eventName", navData.eventName)
            putString("eventId", navData.eventId)
            putString("calendarId", navData.calendarId)
            putString("rsvpId", navData.rsvpId)
            putString("rsvpStatus", navData.status)
            putBoolean("_AUTH_REPLACE_STACK", true)
        }
    }

    private fun showChromeTab(url: String) {
        // Opens the tab from the binding's root view, and does nothing when the binding is not
        // available.
        binding.get()?.root?.let { root ->
            root.openChromeTab(url)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.create_event_button -> {
                context?.let { ctx ->
                    val intent = Intent(ctx, EditEventActivity::class.java).apply {
                        putExtra("calendar_id_intent_key", calId)
                        putExtra("create_new_event_intent_key", true)
                    }

                    startActivity(intent)
                }
            }
        }
    }

    private fun scrollToItem(data: List<SectionItem>) {
        // A null nearest header falls back to position 0.
        val nearestHeaderPosition = ScheduleHelper.getNearestHeader(data) ?: 0

        if (shouldScrollToEvent()) {
            scrollToEvent(nearestHeaderPosition)
        } else {
            scrollToNearestHeader(data)
        }
    }

    /**
     * Callers must check shouldScrollToEvent first, since the argument is read with !!. A found
     * event position is used as is, and an unknown id (position -1) falls back to the header
     * position; for example -1 and 4 give 4.
     */
    private fun scrollToEvent(nearestHeaderPosition: Int?) {
        val eventId = arguments?.getString("scrollToSpecificEvent")!!
        val positionById = eventsListAdapter.getPositionById(eventId)
        val scrollPosition = if (positionById >= 0) positionById else max(positionById, nearestHeaderPosition ?: 0)

        stickyHeaderLayoutManager.scrollToPositionWithOffset(scrollPosition, 0)
        // Removing the argument makes later fresh loads, such as after a tag change, use the
        // nearest-event scroll instead of jumping to this event again.
        arguments?.remove("scrollToSpecificEvent")
    }

    private fun scrollToNearestHeader(data: List<SectionItem>) {
        // Scrolls to the position ScheduleHelper.getNearestEvent returns. When it returns null, or
        // the layout manager is not a LinearLayoutManager, the list stays where it is.
        val nearestEventPosition = ScheduleHelper.getNearestEvent(data)
        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager

        if (nearestEventPosition != null) {
            linearLayoutManager?.scrollToPositionWithOffset(nearestEventPosition, 0)
        }
    }

    private fun shouldScrollToEvent(): Boolean = arguments?.getString("scrollToSpecificEvent") != null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The new event id is taken only from a successful result of the request started by
        // onAddRequestClick.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("newly_created_event_id_key")?.let { eventId ->
                setNewEvent(eventId)
            }
        }
    }

    /**
     * Both handler methods forward straight to the view model.
     */
    override fun updateCompletedStatus(eventId: String, status: Boolean) = viewModel.updateCompletedStatus(eventId, status)
    override fun updateRsvp(eventId: String, calendarId: String, rsvpId: String?, status: String) =
        viewModel.updateRsvp(eventId, calendarId, rsvpId, status)

    private fun getCurrentSelectedTag(): String {
        return ""

    }
}
