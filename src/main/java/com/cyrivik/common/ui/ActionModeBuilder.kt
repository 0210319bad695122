package com.cyrivik.common.ui

import android.view.Menu
import androidx.appcompat.view.ActionMode

/**
 * Adjusts the action mode's menu each time the mode is prepared or invalidated.
 */
interface ActionModeBuilder {
    /**
     * Returns true if the menu was changed.
     */
    fun onPrepareActionMenu(actionMode: ActionMode, menu: Menu): Boolean
}
