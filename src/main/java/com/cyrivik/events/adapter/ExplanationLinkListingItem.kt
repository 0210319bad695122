/*
 * A list row whose view type is the explanation layout; it carries no data.
 */
package com.cyrivik.events.adapter

import com.cyrivik.R
import com.cyrivik.common.adapter.base.TypedRecyclerItem

class ExplanationLinkListingItem : TypedRecyclerItem {
    override val type: Int
        get() = R.layout.explanation_calendar_links
}
