/*
 * Supplies the requests pager with one page per entry in tabs, currently a single All Requests
 * page.
 */
package com.cyrivik.requests

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.cyrivik.common.adapter.base.TaggingStatePagerAdapter

class RequestsPagerAdapter(fragmentManager: FragmentManager) :
    TaggingStatePagerAdapter(fragmentManager) {

    private val tabs = listOf(ALL_REQUESTS)

    override fun getItem(position: Int): Fragment {
        // Every position returns a new AllRequestsFragment.
        return AllRequestsFragment.newInstance()
    }

    override fun getCount(): Int = tabs.size

    override fun getItemTag(position: Int): String? {
        // The same tab string serves as both the fragment tag and the page title.
        return tabs[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }

    companion object {
        const val ALL_REQUESTS = "All Requests"
        const val ALL_REQUESTS_PAGE_INDEX = 0
        const val MY_REQUESTS_PAGE_INDEX = 1
    }
}
