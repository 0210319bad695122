/*
 * Shows a ViewPager with a Community tab and, when the selected organisation has an id, an
 * Organisation tab. Once the organisation loads successfully, it sets the toolbar title, builds
 * the adapter, restores the last tab from shared preferences and saves each later tab change under
 * the same key. Menu items either open search in the parent navigator or start calendar creation.
 * A successful creation result switches to Community, or stores Community for when the adapter is
 * built.
 */
package com.cyrivik.calendar.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentCommunityFoldersBinding
import com.cyrivik.calendar.edit.ui.EditCalendarActivity
import com.cyrivik.calendar.followed.ui.fragment.CommunityListFragment
import com.cyrivik.calendar.list.model.CommunityFoldersViewModel
import com.cyrivik.calendar.organization.ui.fragment.OrganisationFragment
import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.fragment.toolbar.legacy.ToolbarFragment
import com.cyrivik.common.ui.wrapper.ContentViewWrapper
import com.cyrivik.common.utils.oneTimeConditionLiveData

class CommunityFoldersFragment : ToolbarFragment() {

    private lateinit var dataBinding: FragmentCommunityFoldersBinding

    private val viewModel: CommunityFoldersViewModel by lazy {
        ViewModelProviders.of(this).get(CommunityFoldersViewModel::class.java)
    }

    override fun getContentLayoutResId() = R.layout.fragment_community_folders

    override fun getWrappedView(contentViewWrapper: ContentViewWrapper): View? {
        val wrappingPair =
            contentViewWrapper.wrapContentViewWithDatabinding<FragmentCommunityFoldersBinding>(
                activity as AppCompatActivity,
                contentLayoutResId
            )

        // Assigned here, before onActivityCreated reads the lateinit field.
        dataBinding = wrappingPair.second
        return wrappingPair.first
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        val viewPager = dataBinding.calendarsViewPager
        // Starts the load whose result arrives through viewModel.organisation below.
        viewModel.getSelectedOrganisation()

        // Returns true once the organisation has loaded, which ends the one-time observation
        viewModel.organisation.oneTimeConditionLiveData(this) { organisationResource ->
            if (organisationResource?.status == Status.SUCCESS) {
                val organisation = organisationResource.data
                // A success with null data still builds the pager, with the app name as title and
                // no Organisation tab.
                val title = organisation?.name ?: getString(R.string.app_name)
                val orgShortName: String? = organisation?.shortName
                val orgId: String? = organisation?.organisationId
                toolbarTitle = title
                val adapter = CalendarsPagerAdapter(
                    orgId = orgId,
                    orgShortName = orgShortName,
                    hideExplore = organisation?.hideExplore
                )
                viewPager.adapter = adapter
                // The listener is added after restoring the tab, so this initial selection is not
                // written back to preferences.
                viewPager.currentItem = adapter.currentTabIndex
                viewPager.addOnPageChangeListener(object :
                    ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        val selectedTab = adapter.getPageTab(position).name
                        // Stores the enum constant name, which currentTabIndex later turns back
                        // into a tab with valueOf.
                        PreferenceManager.getDefaultSharedPreferences(this@CommunityFoldersFragment.context).edit()
                            .putString(
                                LAST_TAB_SELECTED_SP_KEY,
                                selectedTab
                            )
                            .apply()
                    }
                })
                // Returning true ends the observation, so the adapter and listener are not set up
                // a second time on later emissions.
                true
            } else {
                false
            }
        }

    }

    inner class CalendarsPagerAdapter(
        fragmentManager: FragmentManager = childFragmentManager,
        private val orgId: String?,
        private val orgShortName: String?,
        private val hideExplore: Boolean?
    ) : FragmentPagerAdapter(fragmentManager) {

        /**
         * Community is always index 0. Organisation is index 1 only when orgId is non-null.
         */
        private val visibleTabs = arrayListOf<CalendarTabTypes>()
            .also { newList ->
                newList.add(CalendarTabTypes.Community)
                if (orgId != null) {
                    newList.add(CalendarTabTypes.Organisation)
                }
            }

        override fun getItem(position: Int): Fragment {
            return when (visibleTabs[position]) {
                CalendarTabTypes.Community -> CommunityListFragment.newInstance()
                // orgId is non-null here, because this tab is only added when it is.
                CalendarTabTypes.Organisation -> OrganisationFragment.newInstance(orgId)
            }
        }

        fun getPageTab(position: Int) = visibleTabs[position]

        private fun indexOf(calendarTab: CalendarTabTypes) = visibleTabs.indexOf(calendarTab)

        override fun getCount() = visibleTabs.size

        override fun getPageTitle(position: Int): CharSequence {
            return when (visibleTabs[position]) {

                CalendarTabTypes.Community -> ""
                // Both null and empty short names fall back to the generic string resource.
                CalendarTabTypes.Organisation -> if (orgShortName != null && orgShortName.isNotEmpty()) {
                    orgShortName
                } else {
                    getString(R.string.org_short_name)
                }
            }
        }

        /**
         * Example: with orgId null and a saved "Organisation", indexOf gives -1, so the default
         * Community gives 0. With an orgId and nothing saved, the default is Organisation, giving
         * 1.
         */
        val currentTabIndex: Int
            get() {
                val defaultTab = if (orgId != null) {
                    CalendarTabTypes.Organisation.name
                } else {
                    CalendarTabTypes.Community.name
                }
                val sp = PreferenceManager.getDefaultSharedPreferences(this@CommunityFoldersFragment.context)
                val lastWatchedTab = sp.getString(LAST_TAB_SELECTED_SP_KEY, defaultTab)
                // getString returns the non-null default when the key is absent. valueOf requires
                // the stored value to be an enum constant name.
                val lastIndex = indexOf(CalendarTabTypes.valueOf(lastWatchedTab!!))
                return if (lastIndex < 0) {
                    indexOf(CalendarTabTypes.valueOf(defaultTab))
                } else lastIndex
            }

        /**
         * tabName must be an enum constant name. A tab that is not visible falls back to the saved
         * or default tab.
         */
        fun getForcedTabIndex(tabName: String): Int {
            val index = indexOf(CalendarTabTypes.valueOf(tabName))
            return if (index < 0) {
                currentTabIndex
            } else {
                index
            }
        }


    }

    /**
     * Constant names are persisted in shared preferences, so renaming one makes valueOf reject
     * previously saved values.
     */
    enum class CalendarTabTypes {
        Community,
        Organisation
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the creation screen that also carries the finished flag
        // switches tabs.
        if (requestCode == CREATE_CALENDAR_REQUEST_CODE && resultCode == Activity.RESULT_OK && (data?.getBooleanExtra(
                "finished_creating_calendar_key",
                false
            ) ?: false)
        ) {
            val viewPager = dataBinding.calendarsViewPager
            // Before the organisation has loaded the adapter is null, so the Community tab is
            // saved and selected once the adapter is set.
            val adapter = viewPager.adapter as? CalendarsPagerAdapter
            if (adapter == null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(LAST_TAB_SELECTED_SP_KEY, CalendarTabTypes.Community.name)
                    .apply()
                return
            }
            // Community is always visible, so this always resolves to index 0.
            viewPager.currentItem =
                adapter.getForcedTabIndex(CalendarTabTypes.Community.name)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.calendars_navigator_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search_item) {
            val parentCalendarNavigatorFragment =
                parentFragment as? CommunityNavigatorFragment ?: return false
            parentCalendarNavigatorFragment.openSearch()
        } else if (item.itemId == R.id.create_calendar) {
            startActivityForResult(Intent(requireContext(), EditCalendarActivity::class.java), CREATE_CALENDAR_REQUEST_CODE)
        }
        // Every other item, including unknown ones, is reported as handled.
        return true
    }

    companion object {

        /**
         * This key is shared by the page listener, currentTabIndex and onActivityResult.
         */
        private const val LAST_TAB_SELECTED_SP_KEY = "calendarsFragmentLastPage"
        /**
         * Matched in onActivityResult to recognise the result from EditCalendarActivity.
         */
        private const val CREATE_CALENDAR_REQUEST_CODE = 4114
        fun newInstance() : CommunityFoldersFragment {
            return CommunityFoldersFragment()
        }

    }
}
