/*
 * Toolbar screen for guests that embeds ExploreFragment as a child and adds a search menu item,
 * which asks the hosting GuestActivity to open search.
 */
package com.cyrivik.calendar.explore.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.cyrivik.R
import com.cyrivik.common.fragment.toolbar.legacy.ToolbarFragment
import com.cyrivik.main.activities.GuestActivity

/**
 * Fragment exposing calendar browsing and search for guest
 */
class GuestExploreFragment : ToolbarFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        // Replaces whatever is in the container each time it runs, and the state-loss variant lets
        // the commit go through even after state has been saved.
        childFragmentManager.beginTransaction().replace(R.id.frame_layout_main, ExploreFragment.newInstance()).commitAllowingStateLoss()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.guest_calendars_navigator_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns false only for search when the host is not a GuestActivity. Every other item is
        // reported as handled.
        if (item.itemId == R.id.search_item) {
            (activity as? GuestActivity?)?.openSearch() ?: return false
        }
        return true
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.activity_main
    }

    companion object {
        fun newInstance(): GuestExploreFragment = GuestExploreFragment()
    }
}
