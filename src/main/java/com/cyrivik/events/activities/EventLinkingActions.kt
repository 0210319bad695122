package com.cyrivik.events.activities

import android.view.View

import com.cyrivik.common.adapter.base.GenericRecyclerActions
import com.cyrivik.events.model.LinkListingItemViewModel

/**
 * Actions of the event's link list: a tap on a calendar row's checkbox links or unlinks the event
 * there.
 */
abstract class EventLinkingActions : GenericRecyclerActions() {
    /**
     * Called on each checkbox tap. viewModel may be null, so implementations must check it.
     */
    abstract fun handleCheckBoxClick(view: View, viewModel: LinkListingItemViewModel?)
}
