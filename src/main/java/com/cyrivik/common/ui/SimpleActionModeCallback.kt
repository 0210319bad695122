/*
 * Runs an appcompat contextual action mode from a stored menu resource, title and subtitle.
 * startActionMode saves those values and asks the activity to start a support action mode with
 * this callback. onCreateActionMode then inflates and applies them and keeps the live mode.
 * setTitle, finishActionMode and invalidateMode act on that mode until onDestroyActionMode clears
 * it. The listeners hear when the mode shows or hides and when an item is clicked.
 */
package com.cyrivik.common.ui

import android.view.Menu
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode

open class SimpleActionModeCallback : ActionMode.Callback {

    var onActionsVisibleListener: OnActionsVisibleListener? = null
    var onActionItemClickListener: OnActionItemClickListener? = null
    var actionModeBuilder: ActionModeBuilder? = null

    private var mode: ActionMode? = null
    @MenuRes
    private var menuResId: Int = 0
    private var title: String? = null
    private var subtitle: String? = null
    private var shouldFinishOnClick = false

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Kept so later calls can reach the mode; it is null before creation and after
        // destruction, and those calls then do nothing.
        this.mode = mode
        mode.menuInflater.inflate(menuResId, menu)
        mode.title = title
        mode.subtitle = subtitle
        onActionsVisibleListener?.onActionVisibilityChange(true)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // With no builder set this returns false, so the menu is reported as not updated.
        return actionModeBuilder?.onPrepareActionMenu(mode, menu) ?: false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        this.mode = null
        onActionsVisibleListener?.onActionVisibilityChange(false)
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        onActionItemClickListener?.onActionItemClick(item)
        // Finishing leads to onDestroyActionMode, which clears the mode and reports visibility
        // false.
        if(shouldFinishOnClick) mode.finish()
        return false
    }

    fun startActionMode(
        activity: AppCompatActivity,
        @MenuRes menuResId: Int,
        title: String? = null,
        subtitle: String? = null
    ) {
        // These are read in onCreateActionMode, so they are stored before the mode is started.
        this.menuResId = menuResId
        this.title = title
        this.subtitle = subtitle
        activity.startSupportActionMode(this)
    }

    fun setTitle(title: String?) {
        // This changes only the live mode, not the stored title.
        mode?.title = title
    }

    fun finishActionMode() {
        mode?.finish()
    }

    fun setShouldFinishOnClick(bool: Boolean){
        shouldFinishOnClick = bool
    }

    fun invalidateMode(){
        mode?.invalidate()
    }

}
