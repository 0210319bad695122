package com.cyrivik.common.ui

/**
 * Told when an action mode starts (true) and when it ends (false).
 */
interface OnActionsVisibleListener {
    /**
     * Called with true when the action mode starts and false when it ends.
     */
    fun onActionVisibilityChange(visible: Boolean)
}
