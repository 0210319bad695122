package com.cyrivik.common.adapter.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A FragmentStatePagerAdapter that remembers each live page under the tag of its position, so the
 * host can reach a page's fragment by tag. A page is found only while the pager holds it.
 */
abstract class TaggingStatePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {

    /**
     * A page that takes updates of the host's item; prevItem is what the page was given before.
     */
    interface TagUpdateListener<T> {
        fun submitUpdate(item: T, prevItem: T?)
    }

    /**
     * This holds only pages between instantiateItem and destroyItem, so it keeps no fragment the
     * pager has let go.
     */
    private val pagesByTag = mutableMapOf<String, Fragment>()

    /**
     * The tag of the page at position; a null tag leaves the page unreachable by tag.
     */
    abstract fun getItemTag(position: Int): String?

    fun getItemAtTag(tag: String): Fragment? = pagesByTag[tag]

    /**
     * Also runs for pages restored from saved state, so they are tagged again once the pager shows
     * them.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = super.instantiateItem(container, position) as Fragment
        // A later page with the same tag replaces the earlier entry.
        getItemTag(position)?.let { pagesByTag[it] = page }
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the entry only if it still maps to this fragment. A page re-created under the
        // same tag before the old one is destroyed stays reachable.
        getItemTag(position)?.let { tag ->
            if (pagesByTag[tag] === `object`) pagesByTag.remove(tag)
        }
        // The entry is removed before the fragment is handed back to super.
        super.destroyItem(container, position, `object`)
    }
}
