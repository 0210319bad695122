package com.cyrivik.settings

import android.view.View
import android.widget.Checkable

/**
 * Clicks on settings rows: tapping a checkable row flips its switch, and the switch's own state is
 * kept in the row's model.
 */
class AccountSettingsActions {

    fun onItemClick(view: View, viewModel: SettingsItemViewModel?) {
        // A null model, or a row that is not checkable, ignores the tap. A null checked state
        // counts as off, so it turns on.
        if (viewModel?.isCheckable?.get() == true) {
            viewModel.isChecked.set(viewModel.isChecked.get() != true)
        }
    }

    fun onSwitchClick(view: View, viewModel: SettingsItemViewModel?) {
        // The clicked view must be Checkable or the cast throws. Its state after the click is
        // copied, not flipped again.
        viewModel?.isChecked?.set((view as Checkable).isChecked)
    }
}
