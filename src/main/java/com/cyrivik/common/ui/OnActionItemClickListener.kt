package com.cyrivik.common.ui

import android.view.MenuItem

/**
 * Receives clicks on the items of an action mode's menu.
 */
interface OnActionItemClickListener {
    /**
     * Nothing is returned, so the listener has no way to report a click as unhandled.
     */
    fun onActionItemClick(menuItem: MenuItem)
}
