package com.cyrivik.common.ui.layoutmanager

import android.view.View

/**
 * Lets a layout manager ask the adapter which positions get pinned as headers.
 */
interface StickyHeaders {
    /**
     * Returns true if the given position corresponds to a sticky header.
     */
    fun isStickyHeader(position: Int): Boolean

    /**
     * Optional callbacks for preparing a pinned header view and restoring it when it stops being
     * pinned.
     */
    interface ViewSetup {
        /**
         * Setup the given View that acts as a sticky header
         */
        fun setupStickyHeaderView(stickyHeader: View)

        /**
         * Teardown the given View that acts as a sticky header.
         *
         * Invoked when this View is being removed as a sticky header
         */
        fun teardownStickyHeaderView(stickyHeader: View)
    }
}
