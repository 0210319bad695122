/*
 * Implements the assign action from RequestListener as a dialog where the user sets their RSVP and
 * the event's completed flag. A click inflates the dialog layout, pre-checks its controls from the
 * matching item in the adapter's model list, shows the dialog, and only then attaches listeners.
 * Any control change dismisses the dialog and hands off to the implementer's updateRsvp or
 * updateCompletedStatus. Completion results are observed once on ctx, so ctx must also be a
 * LifecycleOwner.
 */
package com.cyrivik.requests

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.cyrivik.R
import com.cyrivik.common.adapter.schedule.ScheduleDataBoundAdapter
import com.cyrivik.common.data.model.schedule.SectionItem
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.common.utils.oneTimeLiveData
import com.cyrivik.events.ui.DetailedEventScheduleItem
import com.cyrivik.events.rsvp.RsvpStatus

interface AssignCompleteHandler : RequestListener {
    /**
     * Replaced on every assign click so the control listeners dismiss the dialog currently shown.
     */
    var assignDialog: AlertDialog?
    val ctx: Context
    val eventsListAdapter: ScheduleDataBoundAdapter

    override fun onAssignedClick(eventId: String, hasEditPermission: Boolean) {
        val view: View = View.inflate(ctx, R.layout.dialog_assign, null)
        // Not cancelable, so back presses and outside touches leave it open; it closes only when a
        // control changes.
        assignDialog = AlertDialog.Builder(ctx).setView(view).setCancelable(false).create()
        setEventStatus(eventId, view)
        assignDialog?.show()
        // Listeners go on after setEventStatus, so the pre-checking does not itself trigger an
        // update.
        setDialogClickListeners(eventId, view, hasEditPermission)
    }

    /**
     * rsvpId is null when the event has no RSVP yet; status is one of the RsvpStatus string
     * values.
     */
    fun updateRsvp(
        eventId: String,
        calendarId: String,
        rsvpId: String?,
        status: String
    )

    fun updateCompletedStatus(eventId: String, status: Boolean): LiveData<UseCaseResult>

    private fun setDialogClickListeners(eventId: String, view: View, hasEditPermission: Boolean) {
        // The event is expected to be present in the list; a missing one fails the cast
        val ev = (eventsListAdapter.modelList as List<SectionItem>)
            .find { (it as? DetailedEventScheduleItem)?.detailedEvent?.event?.eventId == eventId } as DetailedEventScheduleItem
        view.findViewById<RadioGroup>(com.cyrivik.allcal.R.id.assign_radio_group)
            .setOnCheckedChangeListener { _, checkedId ->
                assignDialog?.dismiss()
                // Checking assign_yes sends GOING; any other checked id, such as assign_no, sends
                // IN_THE_LOOP.
                val status =
                    if (checkedId == R.id.assign_yes) RsvpStatus.GOING.status else RsvpStatus.IN_THE_LOOP.status
                val currentRsvpId = ev.detailedEvent.rsvp?.rsvpId
                updateRsvp(eventId, ev.detailedEvent.event.originatingCalendarId, currentRsvpId, status)
            }
        view.findViewById<CheckBox>(com.cyrivik.allcal.R.id.complete_checkbox)
            .setOnCheckedChangeListener { _, isChecked ->
                assignDialog?.dismiss()
                // The rules differ by direction: marking complete needs GOING or edit permission,
                // while unmarking needs edit permission alone.
                if (isChecked) {
                    if (userCanMarkAsComplete(ev, hasEditPermission)) {
                        updateRequestCompletedStatus(eventId, true)
                    } else {
                        AlertDialog.Builder(view.context)
                            .setMessage(view.context.getString(R.string.complete_error_message))
                            .setPositiveButton(view.context.getString(R.string.complete_error_message_ok_btn)) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    }
                } else {
                    if (hasEditPermission) {
                        updateRequestCompletedStatus(eventId, false)
                    } else {
                        AlertDialog.Builder(view.context)
                            .setMessage(view.context.getString(R.string.unmark_complete_error_message))
                            .setPositiveButton(view.context.getString(R.string.complete_error_message_ok_btn)) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    }
                }
            }
    }

    private fun userCanMarkAsComplete(
        ev: DetailedEventScheduleItem,
        hasEditPermission: Boolean
    ): Boolean {
        // A null RSVP counts as not going; for example, with no RSVP and no edit permission the
        // result is false and the error dialog is shown.
        val going = ev.detailedEvent.rsvp?.status == RsvpStatus.GOING.status
        return going || hasEditPermission
    }

    private fun updateRequestCompletedStatus(eventId: String, complete: Boolean){
        val result = updateCompletedStatus(eventId, complete)
        // Only an Error result shows a long snackbar; Success does nothing here.
        result.oneTimeLiveData(ctx as LifecycleOwner){
            if (it == UseCaseResult.Error){
                (ctx as LifecycleOwner).makeLongSnackbar(ctx.getString(R.string.complete_error_message_snackbar)).show()
            }
        }
    }

    private fun setEventStatus(eventId: String, view: View) {
        val ev = (eventsListAdapter.modelList as List<SectionItem>)
            .find { (it as? DetailedEventScheduleItem)?.detailedEvent?.event?.eventId == eventId } as DetailedEventScheduleItem
        val isGoing = ev.detailedEvent.rsvp?.status == RsvpStatus.GOING.status
        // A null taskStatus counts as not completed, leaving the checkbox unchecked.
        val isComplete = ev.detailedEvent.event.taskStatus?.hasBeenCompleted == true
        if (isGoing) {
            view.findViewById<RadioButton>(com.cyrivik.allcal.R.id.assign_yes).isChecked = true
        } else {
            view.findViewById<RadioButton>(com.cyrivik.allcal.R.id.assign_no).isChecked = true
        }
        view.findViewById<CheckBox>(com.cyrivik.allcal.R.id.complete_checkbox).isChecked = isComplete
    }
}
