/*
 * Shows one calendar's scheduled requests in a sticky-header vertical list, with a horizontal row
 * of calendar tag chips above it that filter the list. onActivityCreated reads the calendar id
 * argument, prepares the text defaults and both lists, registers observers on the view model's
 * LiveData and then triggers the first load. Each calendarLink emission builds the events adapter,
 * unless the link is unchanged, and subscribes to scheduledEvents. Each list emission is
 * dispatched to the adapter; on a first load it scrolls to a requested event or to the nearest
 * header, and it highlights a newly created event. Tag clicks reload with the selected tag, the
 * scroll listener asks for further pages, and RSVP and ticket states become snackbars, a browser
 * tab or a push to MainActivity.
 */
package com.cyrivik.events.list

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentEventsBinding
import com.cyrivik.calendar.detail.DetailedCalendar
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.adapter.base.TaggingStatePagerAdapter
import com.cyrivik.common.adapter.holder.DataBoundViewHolder
import com.cyrivik.common.adapter.listeners.OnBindingViewHolderClickListener
import com.cyrivik.common.data.model.schedule.SectionItem
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.data.resource.Status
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
import com.cyrivik.events.list.model.PersonalRequestsViewModel
import com.cyrivik.events.model.RsvpActionState
import com.cyrivik.events.tickets.data.TicketTextDefaults
import com.cyrivik.events.ui.DetailedEventScheduleItem
import com.cyrivik.main.activities.MainActivity
import com.cyrivik.requests.AssignCompleteHandler
import com.cyrivik.requests.UseCaseResult
import kotlinx.android.synthetic.main.fragment_events.*
import timber.log.Timber

/**
 * Receives calendar updates through submitUpdate as a tag listener and handles the create-event
 * button as the click listener. It also serves AssignCompleteHandler through the ctx, assignDialog
 * and eventsListAdapter overrides.
 */
class PersonalRequestsFragment : ListFragment<EventsRecyclerViewAdapter, PersonalRequestsViewModel, FragmentEventsBinding>(),
    TaggingStatePagerAdapter.TagUpdateListener<DetailedCalendar>, View.OnClickListener, AssignCompleteHandler {
    override val viewModelClass: Class<PersonalRequestsViewModel> =
        PersonalRequestsViewModel::class.java
    /**
     * Created in init, before any view exists, and attached to the tag row in onActivityCreated.
     * AutoClearedValue ties it to this fragment.
     */
    private var calendarTagsAdapter: AutoClearedValue<CalendarTagsAdapter>? = null
    /**
     * Assigned only in onActivityCreated when a calendar id argument is present. highlightNewEvent
     * and scrollToEvent scroll through it, so they rely on that setup having run.
     */
    lateinit var stickyHeaderLayoutManager: StickyHeadersLinearLayoutManager<EventsRecyclerViewAdapter>

    /**
     * Replaced on each setupScheduledEventList call whose calendarLink differs from the current
     * adapter's.
     */
    override lateinit var eventsListAdapter: EventsRecyclerViewAdapter
    override var assignDialog: AlertDialog? = null


    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    override val ctx: android.content.Context
        get() = requireContext()

    override fun updateRsvp(
        eventId: String,
        calendarId: String,
        rsvpId: String?,
        status: String
    ) {
        viewModel.updateRsvp(eventId, calendarId, rsvpId, status)
    }

    override fun updateCompletedStatus(
        eventId: String,
        status: Boolean
    ): LiveData<UseCaseResult> = viewModel.updateCompletedStatus(eventId, status)

    override fun onAssignedClick(eventId: String, assigned: Boolean) {
        // Calls AssignCompleteHandler's own implementation explicitly.
        super<AssignCompleteHandler>.onAssignedClick(eventId, assigned)
    }

    init {
        // Runs at construction. A tag click reloads events for calId with the currently selected
        // tag, and does nothing until initialLoadEvents has set calId.
        calendarTagsAdapter = AutoClearedValue(
            this,
            CalendarTagsAdapter(
                this,
                object : OnBindingViewHolderClickListener {
                    override fun onClick(v: View?, vh: DataBoundViewHolder) {
                        calId?.run {
                            viewModel.triggerLoadScheduledEvents(this, getCurrentSelectedTag())
                        }
                    }
                }
            )
        )
    }

    /**
     * Supplies an AutoClearedValue holding null, so no item-click listener is provided from here.
     */
    override fun getOnViewModelItemClickListener(): AutoClearedValue<OnBindingViewHolderClickListener> =
        AutoClearedValue(this, null)

    /**
     * The tag selected at the last first load. It stays null until the first load, so the next
     * emission is treated as initial.
     */
    private var lastSelectedTag: String? = null
    /**
     * Set by initialLoadEvents and read by tag clicks and the create-event intent.
     */
    private var calId: String? = null
    private lateinit var ticketTextDefaults: TicketTextDefaults
    private lateinit var eventTextDefaults: EventTextDefaults


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_events, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The strings are resolved once the activity exists, because setupScheduledEventList
        // passes them to every adapter it builds.
        ticketTextDefaults = TicketTextDefaults(
            getTickets = activity!!.getString(R.string.get_ticket),
            pendingTickets = activity!!.getString(R.string.pending_tickets),
            buyTickets = activity!!.getString(R.string.buy_tickets),
            soldOutTickets = activity!!.getString(R.string.sold_out_tickets),
            myTickets = activity!!.getString(R.string.bought_ticket)
        )
        eventTextDefaults = EventTextDefaults(
            activity!!.getString(R.string.busy),
            activity!!.getString(R.string.event_rsvp_going),
            activity!!.getString(R.string.event_all_day)
        )

        // All list setup depends on the calendar id argument; without it a warning is logged and
        // nothing is configured.
        arguments?.getString(ARG_CALENDAR_ID)?.let { calendarId ->

            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            val spacingInPixelsVertical =
                resources.getDimensionPixelSize(R.dimen.recycler_view_vertical_item_spacing)
            val spacingInPixelsHorizontal =
                resources.getDimensionPixelSize(R.dimen.recycler_view_horizontal_item_spacing)
            val spacingItemDecoration =
                SpacingItemDecoration(spacingInPixelsVertical, spacingInPixelsHorizontal)
            recyclerview_event_tags?.layoutManager = linearLayoutManager
            recyclerview_event_tags?.addItemDecoration(spacingItemDecoration)
            recyclerview_event_tags?.adapter = calendarTagsAdapter?.get()

            // Top gap used by the time decoration below for request items.
            val dataDistance = resources.getDimension(R.dimen.event_card_distance).toInt()
            // Spacing applies to a request directly below a time header, and always at the first position
            val spacingItemTimeDecoration = SpacingItemDecoration(
                dataDistance,
                0,
                disableTop = { position ->
                    if (position > 0) {
                        // Returns false, keeping the top gap, at position 0 and for an
                        // item_request directly under a time_header, and true otherwise. Example:
                        // position 3 is item_request after a time_header, so !(true && true) gives
                        // false and the gap is kept; position 4 is a request after a request, so
                        // the result is true.
                        val adapter = acvListAdapter?.get()
                        val previousViewType = adapter?.getItemViewType(position - 1)
                        val currentViewType = adapter?.getItemViewType(position)
                        !(currentViewType == R.layout.item_request
                                && previousViewType == R.layout.time_header)
                    } else {
                        false
                    }
                }
            )

            // context!! throws if the fragment is detached at this point.
            stickyHeaderLayoutManager = StickyHeadersLinearLayoutManager(context!!)
            recyclerView.run {
                layoutManager = this@PersonalRequestsFragment.stickyHeaderLayoutManager
                // With the animator removed, adapter updates are applied without item animations.
                itemAnimator = null
                addItemDecoration(spacingItemTimeDecoration)
                addOnScrollListener(object :
                    EndlessReverseScrollListener(this@PersonalRequestsFragment.stickyHeaderLayoutManager) {
                    override fun onLoadMore(
                        page: Int,
                        totalItemsCount: Int,
                        view: RecyclerView
                    ) {
                        Timber.d("onLoadMore! $page, $totalItemsCount")
                        // Paging is left to the view model; this only signals that more items are
                        // wanted.
                        viewModel.triggerLoadNextPage()
                    }
                })
            }
            // The events adapter exists only after calendarLink emits; setupScheduledEventList
            // skips the rebuild when the link has not changed.
            viewModel.calendarLink.observe(viewLifecycleOwner, Observer { calendarLink: CalendarLink? ->
                setupScheduledEventList(calendarId, calendarLink)
            })

            // All observers are registered before initialLoadEvents starts the first load.
            setupRsvpActionState()
            setupTicketActionState()
            setupCreateEventButton()
            setupListLoadingState()
            setupCalendarObservable()


            initialLoadEvents(calendarId)
            return
        }
        Timber.w("EventsFragment got a null calendarId , thus it shall return.")

    }

    override fun onStart() {
        super.onStart()
        // Throws NullPointerException when the fragment was created without a calendar id
        // argument; the value itself is not used.
        arguments?.getString(ARG_CALENDAR_ID)!!
        // Clears any ticket action state left from before, each time the fragment starts.
        viewModel.resetTicketActionState()
    }

    override fun onPause() {
        super.onPause()
        // Uses the same activity-scoped key as highlightNewEvent, so this turns off the highlight
        // set there. Clearing newEvent makes it happen once.
        viewModel.newEvent?.let {
            ViewModelProviders.of(activity!!)
                .get(it.generateIdForScheduleItem().toString(), EventItemViewModel::class.java)
                .shouldBeHighlighted.set(false)
            viewModel.newEvent = null
        }
    }


    override val recyclerView: RecyclerView
        get() = recyclerview_events

    override val dataBindingContainer: View
        get() = viewgroup_recyclerview

    /**
     * Refreshes the tag chips from the new calendar's filters, or an empty list, and reloads
     * events when the colour changed. The colour check ignores case: "#FF0000" against "#ff0000"
     * does not reload, while a null old calendar against any colour does.
     */
    override fun submitUpdate(item: DetailedCalendar, prevItem: DetailedCalendar?) {
        calendarTagsAdapter?.get()?.let { adapter ->
            item.calendar?.let { newCal: Calendar? ->
                val oldCal: Calendar? = prevItem?.calendar
                adapter.updateList(newCal?.filters ?: arrayListOf())
                if (oldCal?.color.equals(newCal?.color, true).not()) {
                    newCal?.run {
                        initialLoadEvents(calendarId)
                    }
                }
            }
        }

    }

    override fun onClick(v: View?) {
        // Only create_event_button is handled. It opens EditEventActivity in create mode for
        // calId, which can still be null before the first load.
        when (v?.id) {
            R.id.create_event_button -> {
                context?.let { ctx ->
                    val intent = Intent(ctx, EditEventActivity::class.java)
                    intent.putExtra("calendar_id_intent_key", calId)
                    intent.putExtra("create_new_event_intent_key", true)
                    startActivity(intent)
                }
            }
        }
    }

    //region Calendar Id and New Event Added Flow
    fun setNewEvent(id: String) {
        // Picked up by highlightNewEvent on the next non-empty list emission.
        viewModel.newEventId = id
    }

    private fun initialLoadEvents(calendarId: String) {
        // Loads with no tag argument, then remembers the id for tag clicks and event creation.
        viewModel.triggerLoadScheduledEvents(calendarId)
        if (calId != calendarId) {
            calId = calendarId
        }
    }

    private fun highlightNewEvent() {
        // An empty id is looked up when none is pending, and a negative position means not found.
        // On a match the list scrolls there, the item is kept as newEvent and highlighted, and
        // newEventId is cleared so later emissions don't scroll again. A
        // non-DetailedEventScheduleItem leaves the id pending.
        val position = eventsListAdapter.getPositionById(viewModel.newEventId ?: "")
        if (position >= 0) {
            stickyHeaderLayoutManager.scrollToPositionWithOffset(position, 0)
            viewModel.newEvent = eventsListAdapter.getItem(position) as? DetailedEventScheduleItem
            viewModel.newEvent?.let {
                ViewModelProviders.of(activity!!)
                    .get(it.generateIdForScheduleItem().toString(), EventItemViewModel::class.java)
                    .shouldBeHighlighted.set(true)
                viewModel.newEventId = null
            }
        }
    }

    /**
     * Returns an empty string when the tag row has no CalendarTagsAdapter or no selected tag.
     */
    private fun getCurrentSelectedTag(): String =
        (recyclerview_event_tags.adapter as? CalendarTagsAdapter)?.getSelectedTag() ?: ""
    //endregion

    private fun setupRsvpActionState() {
        // Locked and failed RSVPs show a long snackbar; an invalid session routes to login
        // carrying the event data so joining can resume.
        viewModel.rsvpActionState.observe(viewLifecycleOwner, Observer { rsvpActionState ->
            when (rsvpActionState) {
                is RsvpActionState.LockedRsvp -> makeLongSnackbar(
                    getString(R.string.rsvp_is_locked)
                )
                    .show()
                is RsvpActionState.ActionNotCompleted ->
                    makeLongSnackbar(
                        getString(R.string.action_couldnt_be_completed)
                    ).show()
                is RsvpActionState.InvalidSession -> navigateToLoginWithJoinEvent(rsvpActionState.eventData)
            }
        })
    }

    private fun setupTicketActionState() {
        // An error shows a snackbar and resets the state; every other state is ignored here.
        viewModel.ticketActionState.observe(viewLifecycleOwner, Observer { ticketActionState ->
            when (ticketActionState) {
                is TicketActionState.NavigateToLogin -> navigateToLogin(ticketActionState.navData)
                is TicketActionState.OpenChromeTab -> showChromeTab(ticketActionState.url)
                is TicketActionState.Error ->{
                    makeLongSnackbar(
                        getString(R.string.action_couldnt_be_completed)
                    ).show()
                    viewModel.resetTicketActionState()
                }
                else -> {}
            }
        })
    }

    private fun setupListLoadingState() {
        // Skipped when the binding has been cleared; otherwise every loading state is bound into
        // the layout.
        binding.get()?.let { binding ->
            viewModel.getLoadingState().observe(viewLifecycleOwner, Observer { loadingState ->
                binding.loadingState = loadingState
            })
        }
    }

    /**
     * Shared by every setupScheduledEventList call, so subscribing again with the same owner adds
     * no duplicate, because LiveData ignores an observer already registered with that owner.
     */
    private val loadEventsObserver: Observer<List<SectionItem>?> =
        Observer { sectionItemList: List<SectionItem>? ->

            // A load counts as the first one when the list is empty or the selected tag has changed
            val noEventsInRecyclerView = eventsListAdapter.itemCount == 0
            // Computed before the new items are dispatched, so the item count reflects the
            // previous contents. Example: with 20 items shown, lastSelectedTag "work" and "work"
            // still selected, the load is not initial; if "home" is selected, it is.
            val calendarTagsListOnOpen = lastSelectedTag
            val isInitialEventsLoad =
                !(!noEventsInRecyclerView && calendarTagsListOnOpen != null && calendarTagsListOnOpen.compareTo(
                    getCurrentSelectedTag()
                ) == 0)
            // Null or empty emissions are ignored, and the list keeps its previous items.
            if (sectionItemList != null && sectionItemList.isNotEmpty()) {

                eventsListAdapter.dispatchUpdatedItems(sectionItemList as MutableList<SectionItem>)

                if (isInitialEventsLoad) {
                    onFirstEventsLoad(sectionItemList)
                }
                highlightNewEvent()
            }

        }

    private fun setupScheduledEventList(
        calendarId: String,
        calendarLink: CalendarLink?
    ) {
        // Without an activity, or without the stored key, the layout size falls back to 1.
        val editor =
            if (activity != null) activity?.getSharedPreferences(
                activity?.getString(R.string.shared_pref_file_key),
                Context.MODE_PRIVATE
            ) else null
        val layoutSize = editor?.getInt("layout_size", 1) ?: 1

        (recyclerView.adapter as? EventsRecyclerViewAdapter)?.run {
            if (calendarLink == this.calendarLink) {
                return
            }
        }

        eventsListAdapter = EventsRecyclerViewAdapter(
            calendarId,
            calendarLink,
            ticketTextDefaults,
            eventTextDefaults,
            layoutSize,
            viewModel.eventItemCallback,
            this
        )
        eventsListAdapter.setActions(EventListActions(calendarId))
        // The time decoration's lambda reads item types through acvListAdapter, so it must point
        // at the current adapter.
        acvListAdapter = AutoClearedValue(this, eventsListAdapter)

        recyclerView.adapter = eventsListAdapter

        // Observed with the fragment itself as owner, unlike the other observers, which use
        // viewLifecycleOwner.
        viewModel.scheduledEvents.observe(this, loadEventsObserver)
    }

    private fun setupCalendarObservable() {
        binding.get()?.let { binding ->
            viewModel.calendar.observe(viewLifecycleOwner, Observer { calendarResource: Resource<Calendar> ->
                if (calendarResource.status === Status.SUCCESS) {
                    binding.calendar = calendarResource.data
                }
            })
        }
    }

    private fun setupCreateEventButton() {
        // Skipped when the binding has been cleared; a null enabled value disables the button.
        binding.get()?.let { binding ->
            create_event_button.setOnClickListener(this)
            viewModel.createEventEnabled.observe(viewLifecycleOwner,
                Observer { createEventEnabled -> binding.createEventEnabled = createEventEnabled ?: false })
        }
    }

    private fun onFirstEventsLoad(sectionItemList: List<SectionItem>) {
        // Scrolls first and then records the tag, so a later emission for the same tag no longer
        // counts as initial.
        scrollToItem(sectionItemList)
        lastSelectedTag = getCurrentSelectedTag()
    }

    private fun navigateToLoginWithJoinEvent(eventData: EventNavData) {
        // Pushes MainActivity with the join-event flag and the RSVP details, asking it to replace
        // the stack.
        router.push(this@PersonalRequestsFragment, MainActivity::class) {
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
        // Same extras as the join flow, except that the flag starts the ticket flow.
        router.push(this@PersonalRequestsFragment, MainActivity::class) {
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
        // Does nothing once the binding has been cleared.
        this.binding.get()?.let {
            eventsBinding ->
            eventsBinding.root.openChromeTab(url)
        }
    }

    //region Calendar TEvent Scroll
    private fun scrollToItem(data: List<SectionItem>) {
        // The nearest header index, or 0 when there is none, is the fallback when the requested
        // event is not in the list.
        val scrollTo = ScheduleHelper.getNearestHeader(data) ?: 0
        if (shouldScrollToEvent()) {
            scrollToEvent(scrollTo)
        } else {
            scrollToNearestHeader(data)
        }
    }

    private fun scrollToEvent(nearestHeaderPosition: Int?) {
        // shouldScrollToEvent has already checked that this argument is non-null.
        val networkEventId = arguments?.getString("scrollToSpecificEvent")!!

        // Example: the event id is not in the adapter, so the position is -1 and the list scrolls
        // to the nearest header, say 5.
        val eventPosition = eventsListAdapter.getPositionById(networkEventId)
            .let { if (it >= 0) it else nearestHeaderPosition ?: 0 }
        stickyHeaderLayoutManager.scrollToPositionWithOffset(eventPosition, 0)
        // Removing the argument stops later first loads, such as after a tag change, from jumping
        // back to this event.
        arguments?.remove("scrollToSpecificEvent")
    }

    private fun scrollToNearestHeader(data: List<SectionItem>) {
        // Scrolls only when a header is found and the layout manager is a LinearLayoutManager.
        val scrollTo = ScheduleHelper.getNearestHeader(data)
        (recyclerView.layoutManager as? LinearLayoutManager)?.run {
            when {
                scrollTo != null -> scrollToPositionWithOffset(scrollTo, 0)
            }
        }

    }

    private fun shouldScrollToEvent(): Boolean {
        return arguments?.getString("scrollToSpecificEvent") != null
    }
    //endregion


    companion object {

        const val ARG_CALENDAR_ID = "argCalendarId"

        /**
         * Stores the calendar id and an optional event id; with a null event id, first loads
         * scroll to the nearest header.
         */
        fun newInstance(calId: String, scrollToEventId: String?) =
            PersonalRequestsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CALENDAR_ID, calId)
                    putString("scrollToSpecificEvent", scrollToEventId)
                }
            }
    }

}
