/*
 * Reads the calendar and event ids from the launching intent and closes at once if either is
 * missing. When the calendar id is empty it first looks up the locally stored event's own
 * calendar, and only then asks the view model to start. The view model's LiveData drive the
 * description list, the edit menu item, ticket and RSVP outcomes and loss of access, and
 * signed-out outcomes go to MainActivity through the router. One RecyclerView is shared by two
 * adapters, and the back key and the options menu check by reference which one is attached.
 */
package com.cyrivik.events.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivityEventDetailsBinding
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.eventDomainListeners
import com.cyrivik.common.dependencies.eventRepository
import com.cyrivik.common.dependencies.pusherDelegate
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.common.utils.openTicketsChromeTab
import com.cyrivik.events.adapter.EventAdvancedDescriptionAdapter
import com.cyrivik.events.adapter.EventLinkingAdapter
import com.cyrivik.events.adapter.ExplanationLinkListingItem
import com.cyrivik.events.adapter.HeaderLinkListingItem
import com.cyrivik.events.adapter.LinkableCalendarLinkListingItem
import com.cyrivik.events.adapter.OriginatingCalendarLinkListingItem
import com.cyrivik.events.data.EventNavData
import com.cyrivik.events.data.TicketActionState
import com.cyrivik.events.edit.ui.activity.EditEventActivity
import com.cyrivik.events.model.EventDetailsViewModel
import com.cyrivik.events.model.LinkListingItemViewModel
import com.cyrivik.events.model.RsvpActionState
import com.cyrivik.events.model.UiMessage
import com.cyrivik.main.activities.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One event of one calendar: its info block and description, RSVP and tickets; the menu edits it
 * or lists the calendars it is linked to, where the user links or unlinks it.
 */
class EventDetailsActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate only after both ids are present; every later use of the list and
     * toolbar goes through it.
     */
    private lateinit var binding: ActivityEventDetailsBinding
    private lateinit var viewModel: EventDetailsViewModel
    private lateinit var descriptionAdapter: EventAdvancedDescriptionAdapter
    /**
     * Built with the activity and reused: showLinkedCalendars swaps it into the list and
     * onBackPressed swaps it out, both comparing adapters by reference rather than by type.
     */
    private val linkingAdapter = EventLinkingAdapter()
    /**
     * Both ids come from the intent in onCreate, but calendarId may be replaced afterwards by the
     * event's originating calendar when the intent gave an empty one.
     */
    private lateinit var calendarId: String
    private lateinit var eventId: String
    /**
     * Mirrors the view model's isEditEventEnabled and is read only in onPrepareOptionsMenu, so
     * each change must be followed by invalidateOptionsMenu to take effect.
     */
    private var isEditEventEnabled = false
    /**
     * Stays false until the login check launched in onCreate returns, so the linked-calendars item
     * is hidden on the first menu build.
     */
    private var isSignedIn = false

    /**
     * Handles checkbox taps in the link list. The row is flipped before the request goes out and
     * flipped back only if the repository reports an error.
     */
    private val linkingActions = object : EventLinkingActions() {
        override fun handleCheckBoxClick(view: View, viewModel: LinkListingItemViewModel?) {
            val item = viewModel?.item as? LinkableCalendarLinkListingItem ?: return
            // The new state is the opposite of the current one, and a null state counts as
            // unlinked, so the first tap on such a row links.
            val link = viewModel.isLinked.get() != true
            viewModel.isLinked.set(link)
            // Shared by both requests: it restores the state held before the tap and tells the
            // user the action failed.
            val onError = {
                viewModel.isLinked.set(!link)
                makeLongSnackbar(getString(R.string.action_couldnt_be_completed)).show()
            }
            if (link) {
                // The success callbacks ignore their arguments because the checkbox already shows
                // the new state.
                calendarRepository.addLink(item.eventId, item.originatingCalendarId, item.calendarId, { _, _ -> }, onError)
            } else {
                calendarRepository.removeLink(item.eventId, item.calendarId, { _, _ -> }, onError)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val calId = intent.getStringExtra("CALENDAR_ID_EXTRA")
        val evId = intent.getStringExtra("EVENT_ID_EXTRA")
        if (calId == null || evId == null) {
            finish()
            return
        }
        calendarId = calId
        eventId = evId

        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_details)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The same provider supplies this screen's view model and is handed to the description
        // adapter, which also gets the view model as its click listener.
        val provider = ViewModelProviders.of(this)
        viewModel = provider.get(EventDetailsViewModel::class.java)
        descriptionAdapter = EventAdvancedDescriptionAdapter(this, viewModelProvider = provider, clickListener = viewModel)
        // The adapter's videoStateManager is registered as a lifecycle observer, so it receives
        // this activity's lifecycle events.
        lifecycle.addObserver(descriptionAdapter.videoStateManager)
        linkingAdapter.setActions(linkingActions)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = descriptionAdapter

        // Only when the caller sets DONT_SUBSCRIBE_TO_PUSHER is the subscription skipped.
        // Otherwise it uses the calendar id exactly as the intent gave it, even when that id is
        // empty.
        if (!intent.getBooleanExtra("DONT_SUBSCRIBE_TO_PUSHER", false)) {
            pusherDelegate.addSubscription(calId, eventDomainListeners.eventBindListener)
        }

        observeViewModel()
        // Runs once the lifecycle reaches CREATED, and the local event is read on the IO
        // dispatcher. If the event isn't stored locally, calendarId stays empty.
        lifecycleScope.launchWhenCreated {
            // All requests (across calendars) opens with no calendar: the event's own one then.
            if (calId.isEmpty()) calendarId = withContext(Dispatchers.IO) { eventRepository.getLocalEvent(evId) }?.originatingCalendarId ?: calId
            // Starts loading only after calendarId has its final value, so the view model gets the
            // resolved calendar whenever the local event has one.
            viewModel.onStart(calendarId, evId)
        }
        // Kept in its own coroutine so that the login check doesn't wait for the event to load.
        // The menu is rebuilt as soon as the answer is known.
        lifecycleScope.launchWhenCreated {
            isSignedIn = viewModel.isUserLoggedInUseCase.execute()
            invalidateOptionsMenu()
        }
    }

    private fun observeViewModel() {
        // Captured by the attachments observer and cleared there on first use, so onGetTicket runs
        // at most once for each call of observeViewModel.
        var ticketFlowPending = intent.getBooleanExtra("getEventTicketFlow", false)
        viewModel.attachments.observe(this, Observer { attachments ->
            attachments ?: return@Observer
            // A null list is ignored; only a real list reaches the adapter and can trigger the
            // pending ticket flow.
            descriptionAdapter.updateList(attachments)
            // Back from logging in to get a ticket: continue to the purchase once the event shows.
            if (ticketFlowPending) {
                ticketFlowPending = false
                viewModel.onGetTicket()
            }
        })
        viewModel.isEditEventEnabled.observe(this, Observer {
            isEditEventEnabled = it == true
            invalidateOptionsMenu()
        })
        // Idle does nothing. Opening a tab and showing an error are handled here, while a
        // signed-out user is sent to log in under the getEventTicketFlow key.
        viewModel.ticketActionState.observe(this, Observer { state ->
            when (state) {
                is TicketActionState.OpenChromeTab -> binding.root.openTicketsChromeTab(state.url)
                is TicketActionState.NavigateToLogin -> navigateToMain("getEventTicketFlow", state.navData)
                is TicketActionState.Error ->
                    makeLongSnackbar(getString(R.string.action_couldnt_be_completed)).show()
                TicketActionState.Idle -> Unit
            }
        })
        // An invalid session goes to log in under joinEventFlow; the other two outcomes only show
        // a snackbar.
        viewModel.rsvpError.observe(this, Observer { state ->
            when (state) {
                is RsvpActionState.LockedRsvp -> makeLongSnackbar(getString(R.string.rsvp_is_locked)).show()
                is RsvpActionState.ActionNotCompleted ->
                    makeLongSnackbar(getString(R.string.action_couldnt_be_completed)).show()
                is RsvpActionState.InvalidSession -> navigateToMain("joinEventFlow", state.eventData)
            }
        })
        // Only LostAccessUiMessage is acted on, and every other message is ignored. A toast is
        // used because the activity finishes right after, and a toast is shown by the system
        // rather than in this activity's views.
        viewModel.showUiMessageState.observe(this, Observer { message ->
            if (message is UiMessage.LostAccessUiMessage) {
                Toast.makeText(this, R.string.event_no_longer_available, Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }

    /**
     * Signed out: the router asks for a login, then continues the flow with the event's keys.
     */
    private fun navigateToMain(flow: String, eventData: EventNavData) {
        // The flow name becomes a true boolean extra, so MainActivity receives either
        // getEventTicketFlow or joinEventFlow together with the event's name, ids and RSVP fields.
        router.push(this, MainActivity::class) {
            putBoolean(flow, true)
            putString("eventName", eventData.eventName)
            putString("eventId", eventData.eventId)
            putString("calendarId", eventData.calendarId)
            putString("rsvpId", eventData.rsvpId)
            putString("rsvpStatus", eventData.status)
            putBoolean("_AUTH_REPLACE_STACK", true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.event_details_menu, menu)
        return true
    }

    /**
     * Runs again on each invalidateOptionsMenu. Linked calendars shows only when the user is
     * signed in and the description adapter is attached, so it hides while the link list is on
     * screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.edit_event).isVisible = isEditEventEnabled
        menu.findItem(R.id.linked_calendars).isVisible = isSignedIn && binding.recyclerView.adapter === descriptionAdapter
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Opens the editor on this existing event with the possibly resolved calendarId. Its
            // answer comes back to onActivityResult under EDIT_EVENT_REQUEST.
            R.id.edit_event -> startActivityForResult(
                Intent(this, EditEventActivity::class.java)
                    .putExtra("calendar_id_intent_key", calendarId)
                    .putExtra("create_new_event_intent_key", false)
                    .putExtra(EditEventActivity.EVENT_ID_KEY, eventId),
                EDIT_EVENT_REQUEST
            )
            R.id.linked_calendars -> showLinkedCalendars()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The event's own calendar first, then every calendar of mine where events may be added, each
     * with a checkbox telling whether the event is linked there.
     */
    private fun showLinkedCalendars() {
        // launchWhenStarted suspends while the activity is stopped, and all repository reads run
        // on IO. If the event isn't stored locally, the coroutine returns and the list is left
        // unchanged.
        lifecycleScope.launchWhenStarted {
            val items = withContext(Dispatchers.IO) {
                val event = eventRepository.getLocalEvent(eventId) ?: return@withContext null
                val originId = event.originatingCalendarId
                val linked = calendarRepository.getCalendarsWithLinkedEvent(eventId)
                val origin = calendarRepository.getLocalCalendar(originId)
                val linkable = calendarRepository.getMyCalendarWithAddPermissions() +
                        calendarRepository.getPublicCalendarsWithAddPermissions()
                // Rows go in this order: the explanation, the origin header and origin row, the
                // my-calendars header, then the linkable calendars. The origin is filtered out of
                // the linkable list so it appears only once, and a missing local origin shows an
                // empty name and image. For example, with linkable calendars [A, B, origin] and
                // linked {B}, the rows are A unchecked and B checked.
                listOfNotNull(
                    ExplanationLinkListingItem(),
                    HeaderLinkListingItem(getString(R.string.event_origin_calendar)),
                    OriginatingCalendarLinkListingItem(eventId, calendarId, originId, originId, origin?.name ?: "", origin.image())
                ) + HeaderLinkListingItem(getString(R.string.my_calendars)) +
                        linkable.filter { it.calendarId != originId }.map {
                            LinkableCalendarLinkListingItem(eventId, calendarId, originId, it.calendarId, it.name ?: "",
                                it.image(), it.calendarId in linked)
                        }
            } ?: return@launchWhenStarted
            // The list is filled before the adapter is swapped in, and the menu is rebuilt so
            // linked calendars hides.
            linkingAdapter.updateCalendarLinkList(items)
            binding.recyclerView.adapter = linkingAdapter
            invalidateOptionsMenu()
        }
    }

    /**
     * Prefers the cropped cover URL, then the full cover URL, and otherwise the empty string; a
     * null calendar or a missing cover also gives the empty string.
     */
    private fun Calendar?.image() = this?.coverPhoto?.croppedUrl ?: this?.coverPhoto?.url ?: ""

    override fun onBackPressed() {
        // When the link list is showing, back returns to the description and keeps the activity
        // open.
        if (binding.recyclerView.adapter === linkingAdapter) {
            binding.recyclerView.adapter = descriptionAdapter
            invalidateOptionsMenu()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen closes only when the editor returned OK with EVENT_DELETED_KEY set to true;
        // any other result keeps the event showing.
        if (requestCode == EDIT_EVENT_REQUEST && resultCode == Activity.RESULT_OK &&
            data?.getBooleanExtra(EditEventActivity.EVENT_DELETED_KEY, false) == true) {
            finish()
        }
    }

    private companion object {
        /**
         * Only needs to differ from the other request codes used by this activity.
         */
        const val EDIT_EVENT_REQUEST = 7
    }
}
