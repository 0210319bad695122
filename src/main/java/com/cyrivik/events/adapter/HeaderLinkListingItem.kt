package com.cyrivik.events.adapter

import com.cyrivik.R
import com.cyrivik.common.adapter.base.TypedRecyclerItem

/**
 * Section title row of the event's link list.
 */
class HeaderLinkListingItem(val name: String) : TypedRecyclerItem {
    /**
     * The row's layout resource doubles as its view type id.
     */
    override val type: Int
        get() = R.layout.section_header_calendar_links
}
