/*
 * Shows one calendar in a two-page pager, with requests and helpers pages, plus a toolbar search
 * and an options menu for creating events, editing the calendar and sharing it. onActivityCreated
 * gives the view model the calendar id and builds the pager adapter. The adapter's finish-update
 * callback subscribes calendarObserver to the detailed calendar. The observer either leaves the
 * screen or pushes a merged calendar to the pages that accept updates. Search text reaches the
 * pages through the adapter's query LiveData, and results from the edit, create-event and invite
 * screens come back through onActivityResult.
 */
package com.cyrivik.calendar.detail.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentCalendarDetailsBinding
import com.cyrivik.calendar.activities.CalendarDetailsActivity
import com.cyrivik.calendar.detail.CalendarDetailViewModel
import com.cyrivik.calendar.detail.DetailedCalendar
import com.cyrivik.calendar.edit.ui.EditCalendarActivity
import com.cyrivik.calendar.invite.ui.activity.InvitePeopleActivity
import com.cyrivik.chat.ui.ChatButtonContract
import com.cyrivik.chat.ui.fragment.ChatFragment
import com.cyrivik.chat.ui.model.ChatButtonViewModel
import com.cyrivik.common.adapter.base.TaggingStatePagerAdapter
import com.cyrivik.common.binding.FragmentDataBindingComponent
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.utils.makeSnackbar
import com.cyrivik.common.utils.model.AutoClearedValue
import com.cyrivik.events.activities.EventDetailsActivity
import com.cyrivik.events.edit.ui.activity.EditEventActivity
import com.cyrivik.events.list.PersonalRequestsFragment

import kotlinx.android.synthetic.main.fragment_calendar_details.view.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class CommunityFragment : SearchToolbarFragment(), ChatButtonContract.View {

    override val contentLayoutId = R.layout.fragment_calendar_details

    private var binding: AutoClearedValue<FragmentCalendarDetailsBinding>? = null
    /**
     * Last calendar pushed to the pages, or null if none has been pushed yet; it is reset in
     * onDestroyView so that a recreated view gets a full submission again.
     */
    var currentlyShownCalendar: DetailedCalendar? = null

    private val viewModel: CalendarDetailViewModel by lazy {
        ViewModelProviders.of(this).get(CalendarDetailViewModel::class.java)
    }

    private lateinit var adapter: DetailsPagerAdapter

    private var chatButtonViewModel: ChatButtonViewModel? = null

    private var menu: Menu? = null

    /**
     * Ignores emissions without calendar data, so loading or error resources that carry no data
     * change nothing.
     */
    private val calendarObserver = Observer<Resource<DetailedCalendar>> {
        val calendar = it?.data?.calendar ?: return@Observer
        // A calendar the user neither follows, owns, nor can see publicly closes this screen by
        // popping the fragment back stack.
        if (!calendar.isFollowed
                && !calendar.isOwner
                && !calendar.isPublic) {
            fragmentManager?.popBackStack()
        } else {
            val prevActionDate = currentlyShownCalendar?.calendar?.actionDate
            // Resubmits only when nothing is shown yet, the action date changed, or the effective
            // chat flag differs from the shown one. For example, with show_chat false and data
            // showChat true, the effective flag is false, so a shown calendar with showChat false
            // is not resubmitted for that reason.
            if (prevActionDate != calendar.actionDate || currentlyShownCalendar == null || currentlyShownCalendar!!.showChat != ((arguments?.getBoolean(SHOW_CHAT_ARG_KEY) ?: false) && it.data!!.showChat)) {
                // Chat is on only when both the launch argument and the loaded data allow it.
                val chatIsEnabled = (arguments?.getBoolean(SHOW_CHAT_ARG_KEY) ?: false)
                        && (it.data!!.showChat)
                val mergedCalendar = DetailedCalendar(
                        it.data!!.calendar,
                        chatIsEnabled)

                (requireView().view_pager_community.adapter as? DetailsPagerAdapter)?.apply {
                    submitCalendar(mergedCalendar, currentlyShownCalendar)
                }
                toolbarBinding?.toolbar?.title = calendar.name

                // The redirect flag moves the pager to the helpers page on every resubmission, not
                // only the first.
                if (arguments?.getBoolean(REDIRECT_TO_DESCRIPTION_ARG_KEY, false) ?: false) {
                    requireView().view_pager_community.currentItem = CommunityFragment.HELPERS_PAGE_INDEX
                }

                // Page changes keep the search item in step with the page: the requests page hides
                // it and clears any query, and the helpers page shows it. onDestroyView removes
                // these listeners.
                requireView().view_pager_community.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        when (position) {
                            REQUESTS_PAGE_INDEX -> onRequestsScreenSelected()
                            HELPERS_PAGE_INDEX -> showSearchMenuItem()
                        }
                    }
                })

                currentlyShownCalendar = mergedCalendar
            }
            // Runs on every emission for a visible calendar, even when nothing was resubmitted, so
            // the menu is rebuilt each time.
            activity?.invalidateOptionsMenu()
        }
    }

    /**
     * Collapses and clears the search before hiding it, so the requests page is not left filtered
     * by a query the user can no longer see.
     */
    fun onRequestsScreenSelected() {
        isSearchExpanded = false
        clearQuery()
        hideSearchMenuItem()
    }

    private fun hideSearchMenuItem() {
        searchItem.setVisible(false)
    }

    fun showSearchMenuItem() {
        searchItem.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the inner calendar-details view group with a fragment-scoped binding component;
        // the !! throws if binding returns null.
        val binding = DataBindingUtil.bind<FragmentCalendarDetailsBinding>(requireView().viewgroup_calendar_details,
                FragmentDataBindingComponent(this))!!
        this.binding = AutoClearedValue(this, binding)

        isSearchExpanded = false

        setNavIconAsUp()
        // Tapping the toolbar opens CalendarDetailsActivity with the same calendar id argument.
        toolbarBinding?.toolbar?.setOnClickListener {
            router.push(this, CalendarDetailsActivity::class) { putString("calendarId", arguments?.getString(CALENDAR_ID_ARG_KEY)) }
        }

        // Hidden at start because the pager opens on page 0, the requests page.
        hideSearchMenuItem()

    }

    @SuppressLint("ResourceType")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)
        // Registers this fragment as the chat button view, which receives navigateToChat or
        // errorOnNavigateToChat.
        chatButtonViewModel = ViewModelProviders.of(this).get(ChatButtonViewModel::class.java).apply { setView(this@CommunityFragment) }


        // The calendar id argument is required; the !! throws if it is absent.
        val calendarId = arguments?.getString(CALENDAR_ID_ARG_KEY)!!
        // The event id is passed to the requests page only when scrollToSpecificEvent is set;
        // newInstance always stores that flag.
        val eventId = if (arguments?.getBoolean("scrollToSpecificEvent")!!) {
            arguments?.getString("eventId")
        } else null
        viewModel.setId(calendarId)

        // The observer is attached only after the pager has finished an update, so submitCalendar
        // can find the page fragments by tag. Later updates repeat the observe call with the same
        // observer and owner, which LiveData ignores.
        adapter = DetailsPagerAdapter(childFragmentManager, calendarId, eventId) {
            viewModel.detailedCalendar.observe(this@CommunityFragment, calendarObserver)
        }
        requireView().view_pager_community.adapter = adapter

        // May leave this screen at once for EventDetailsActivity when an event id was given.
        navigateToEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // An edit result that reports the calendar as deleted leaves this screen through the
        // activity's back handling.
        if (requestCode == EDITING_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra("calendar_is_deleted_key", false) ?: false) {
                activity?.onBackPressed()
            }
        } else if (requestCode == CREATE_EVENT_REQUEST && resultCode == Activity.RESULT_OK) {
            // A newly created event id is forwarded to the requests page only.
            data?.getStringExtra("newly_created_event_id_key")?.let { id ->
                (requireView().view_pager_community.adapter as? DetailsPagerAdapter)?.setNewEvent(id)
            }
        } else if (requestCode == InvitePeopleActivity.INVITE_PEOPLE_REQUEST) {
            onInvitePeopleResult(data, resultCode, requestCode)
        }
    }

    /**
     * Shows a snackbar only for a successful invite result with a positive count; for example,
     * invite_nr_key 3 shows the invited_d_people text with 3, while 0 or a missing extra shows
     * nothing.
     */
    private fun onInvitePeopleResult(data: Intent?, resultCode: Int, requestCode: Int) {
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == InvitePeopleActivity.INVITE_PEOPLE_REQUEST) {
            dataBinding?.apply {
                root?.let { root ->
                    val nr = data.getIntExtra("invite_nr_key", 0)
                    if (nr > 0) {
                        root.makeSnackbar(getString(R.string.invited_d_people, nr), 0).show()
                    }
                }
            }
        }
    }

    /**
     * Clearing the shown calendar makes the next view's observer treat its first emission as new.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        currentlyShownCalendar = null
        requireView().view_pager_community.clearOnPageChangeListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.calendar_details_menu, menu)
        this.menu = menu


        // Each item's visibility follows its LiveData; a null value hides the item.
        menu.setupMenuItem(R.id.create_task, viewModel.createEventEnabled)
        menu.setupMenuItem(R.id.social_share, viewModel.socialShareEnabled)
        menu.setupMenuItem(R.id.edit, viewModel.editCalendarEnabled)

    }

    /**
     * Does nothing if the menu lacks the item or the view model supplies no LiveData.
     */
    private fun Menu.setupMenuItem(menuResId: Int, isEnabled: LiveData<out Boolean?>?) {
        val menuItem = findItem(menuResId)
        if (menuItem != null && isEnabled != null) {
            isEnabled.observe(this@CommunityFragment, Observer { createEnabled ->
                menuItem.isVisible = createEnabled ?: false
            })
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Requires the view model's calendar id to hold a value; the !! throws otherwise.
        val calendarId = viewModel.calendarId.value!!
        when (item.itemId) {
            R.id.create_task ->{
                context?.let {
                    val intent = Intent(it, EditEventActivity::class.java).apply {
                        putExtra("calendar_id_intent_key", calendarId)
                        putExtra("create_new_event_intent_key", true)
                    }
                    startActivityForResult(intent, CREATE_EVENT_REQUEST)
                }
                return true
            }
            R.id.edit -> {
                val intent = Intent(requireContext(), EditCalendarActivity::class.java)
                    .putExtra(EditCalendarActivity.CALENDAR_ID_KEY, calendarId)
                startActivityForResult(intent, EDITING_REQUEST)
                return true
            }
            R.id.social_share -> {
                // Cancels any pending share so that only the latest one fetches a URL and opens
                // the chooser.
                socialShareJob?.cancel()
                socialShareJob = uiScope.launch {
                    startSocialShare(viewModel.getSharedUrl())
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a toast and logs the exception when no app can open the chat link.
     */
    override fun errorOnNavigateToChat(e: Exception) {
        Toast.makeText(context, "No application can handle this request.", Toast.LENGTH_LONG).show()
        Timber.e(e, "No app to process a url link action!")
    }

    override fun navigateToChat(conversationId: String) {
        router.push(requireActivity(), ChatFragment::class) {
            putString(ChatFragment.CONVERSATION_ID_ARG_KEY, conversationId)
        }
    }

    private var socialShareJob: Job? = null

    /**
     * Sends the URL as plain text through a chooser with no title; a null URL is passed on as the
     * extra unchanged.
     */
    private fun startSocialShare(sharedUrl: String?) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, sharedUrl)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * Opens event details when both the calendar and event id arguments are set and an activity is
     * attached, whatever scrollToSpecificEvent says. It also passes the ticket-flow flag and asks
     * that screen not to subscribe to pushes.
     */
    private fun navigateToEvent() {

        val calendarId = arguments?.getString("calendarId")
        val eventId = arguments?.getString("eventId")
        val isEventCreateFlow = arguments?.getBoolean("getEventTicketFlow")
        val activity = activity

        if (calendarId != null && eventId != null && activity != null) {
            Intent(activity, EventDetailsActivity::class.java).apply {

                putExtra("CALENDAR_ID_EXTRA", calendarId)
                putExtra("EVENT_ID_EXTRA", eventId)
                putExtra("DONT_SUBSCRIBE_TO_PUSHER", true)
                putExtra("getEventTicketFlow", isEventCreateFlow)

                ContextCompat.startActivity(activity, this, null)
            }
        }
    }

    /**
     * For example, "a" and "ab" leave the previous query in place, "abc" is applied, and clearing
     * the field to "" is applied and resets the filter.
     */
    override fun query(queryString: String, searchNow: Boolean) {
        val length = queryString.length
        // Only empty queries or queries of at least three characters are applied
        if (length > 2 || length == 0) {
            adapter.updateQuery(queryString)
        }
    }

    /**
     * Holds two fixed pages whose tags and titles are their names. It exposes the search text as
     * LiveData and fans calendar updates out to the pages.
     */
    class DetailsPagerAdapter(
            fragmentManager: FragmentManager,
            private val calendarId: String,
            private val eventId: String?,
            private val onFinishUpdateLambda: (() -> Unit)? = null
    ) : TaggingStatePagerAdapter(fragmentManager) {
        /**
         * Starts as "", so observers first see an empty query.
         */
        private var mQuery = MutableLiveData<String>("")

        val query = mQuery as LiveData<String>

        fun updateQuery(q: String){
            mQuery.value = q
        }

        /**
         * The order must match REQUESTS_PAGE_INDEX and HELPERS_PAGE_INDEX, because tags and titles
         * are looked up by position.
         */
        private val fragmentModelList = mutableListOf(
                REQUESTS,
                HELPERS
                                                     )

        /**
         * Only positions 0 and 1 exist, matching the count of 2; any other position throws.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                REQUESTS_PAGE_INDEX -> PersonalRequestsFragment.newInstance(calendarId, eventId)
                HELPERS_PAGE_INDEX -> HelpersFragment.newInstance(calendarId)
                else -> throw RuntimeException("No view for position $position")
            }
        }

        override fun getItemTag(position: Int): String? {
            return fragmentModelList[position]
        }

        override fun getCount(): Int {
            return fragmentModelList.size
        }

        override fun getPageTitle(position: Int): CharSequence = fragmentModelList[position]

        /**
         * Runs the callback after every pager update, once the page fragments are in place.
         */
        override fun finishUpdate(container: ViewGroup) {
            super.finishUpdate(container)
            onFinishUpdateLambda?.invoke()
        }

        /**
         * Pages that are not created yet or do not implement TagUpdateListener are skipped.
         */
        fun submitCalendar(newCalendar: DetailedCalendar, prevCalendar: DetailedCalendar?) {
            fragmentModelList.forEach {
                (getItemAtTag(it) as? TagUpdateListener<DetailedCalendar>)
                        ?.submitUpdate(newCalendar, prevCalendar)
            }
        }

        fun setNewEvent(id: String) {
            (getItemAtTag(REQUESTS) as? PersonalRequestsFragment)
                    ?.setNewEvent(id)
        }

    }

    companion object {
        const val REQUESTS_PAGE_INDEX = 0
        const val HELPERS_PAGE_INDEX = 1
        const val REQUESTS = "Requests"
        const val HELPERS = "Helpers"
        const val CALENDAR_ID_ARG_KEY = "calendarId"
        const val EVENT_ID_ARG_KEY = "eventId"
        const val SHOW_CHAT_ARG_KEY = "show_chat"
        const val REDIRECT_TO_DESCRIPTION_ARG_KEY = "redirect_to_description"

        /**
         * Request codes tell apart the results handled in onActivityResult.
         */
        const val CREATE_EVENT_REQUEST = 3

        private const val EDITING_REQUEST = 2

        /**
         * eventId may be null; null optional flags are stored as false, so scrollToSpecificEvent
         * and getEventTicketFlow are always present in the arguments.
         */
        fun newInstance(
                calendarId: String,
                eventId: String? = null,
                showChat: Boolean,
                redirectToDescription: Boolean = false,
                scrollToSpecificEvent: Boolean? = null,
                getEventTicketFlow: Boolean? = null
                       ) = CommunityFragment().apply {
            arguments = Bundle().apply {
                putString(CALENDAR_ID_ARG_KEY, calendarId)
                putString(EVENT_ID_ARG_KEY, eventId)
                putBoolean(SHOW_CHAT_ARG_KEY, showChat)
                putBoolean(REDIRECT_TO_DESCRIPTION_ARG_KEY, redirectToDescription)
                putBoolean("scrollToSpecificEvent", scrollToSpecificEvent ?: false)
                putBoolean("getEventTicketFlow", getEventTicketFlow ?: false)
            }
        }
    }
}
