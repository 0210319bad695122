/*
 * Fills the event details header row from one EventData. bind casts the item and runs one binder
 * per section: title, time, location, reminder, RSVP and tickets. Each binder sets the text and
 * visibility of its own views. RSVP and ticket taps go to the EventDetailsClickListener. A
 * location tap instead asks for confirmation in a dialog and then opens a map view itself. View
 * lookups happen once, when the holder is built, and are reused on every bind.
 */
package com.cyrivik.events.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.cyrivik.R
import com.cyrivik.common.adapter.description.AdvancedDescriptionAdapter
import com.cyrivik.common.data.model.EventData
import com.cyrivik.common.utils.toIntervalString
import com.cyrivik.events.data.EventNavData
import com.cyrivik.events.model.db.Location
import com.cyrivik.events.rsvp.RsvpStatus

import android.content.DialogInterface

class EventInfoViewHolder(
    private val view: View,
    private val clickListener: EventDetailsClickListener
) : AdvancedDescriptionAdapter.BaseADViewHolder(view) {

    /**
     * The casts throw if the layout lacks one of these ids or holds another view type there. The
     * time and location lines are looked up inside their own groups.
     */
    private val title = itemView.findViewById<View>(R.id.title_text) as TextView
    private val descriptionTime = itemView.findViewById<View>(R.id.description_time) as ViewGroup
    private val timeFirst = descriptionTime.findViewById<View>(R.id.description_time_first) as TextView
    private val timeSecond = descriptionTime.findViewById<View>(R.id.description_time_second) as TextView
    private val descriptionLocation = itemView.findViewById<View>(R.id.description_location) as ViewGroup
    private val locationName = descriptionLocation.findViewById<View>(R.id.description_location_first) as TextView
    private val locationAddress = descriptionLocation.findViewById<View>(R.id.description_location_second) as TextView
    private val eventReminderParent = itemView.findViewById<View>(R.id.description_event_reminder) as ViewGroup
    private val eventReminderText = itemView.findViewById<View>(R.id.description_event_reminder_text) as TextView
    private val calendar = itemView.findViewById<TextView>(R.id.description_calendar)
    private val rsvp = itemView.findViewById<TextView>(R.id.description_rsvp)
    private val going = itemView.findViewById<CheckBox>(R.id.description_rsvp_going)
    private val ticket = itemView.findViewById<TextView>(R.id.description_ticket)
    private val manageTickets = itemView.findViewById<TextView>(R.id.description_manage_tickets)

    /**
     * Any attachment other than an EventInfoItem fails the cast with an exception.
     */
    override fun bind(attachment: AdvancedDescriptionViewType) {
        (attachment as EventInfoItem).eventData.let { eventData ->
            bindTitle(eventData)
            bindTime(eventData)
            bindLocation(eventData)
            bindEventReminder(eventData)
            bindRsvp(eventData)
            bindTickets(eventData)
        }
    }

    /**
     * The calendar the event comes from and how many others show it, the RSVP counts, and the
     * user's own answer as in the event list: going (or pending) against in the loop. Information
     * items and events with live tickets take no answer.
     */
    private fun bindRsvp(eventData: EventData) {
        // listOfNotNull drops a missing calendar name, and ifEmpty turns empty link text into
        // null, so no stray separator appears. For example, a name of Home with empty link text
        // gives just Home.
        calendar.text = listOfNotNull(eventData.owningCalendarName, eventData.otherLinksText.ifEmpty { null }).joinToString("  ")
        rsvp.text = "${eventData.firstRsvpLine}\n${eventData.secondRsvpLine}"
        going.visibility = if (eventData.isInfo || eventData.hasTicket) View.GONE else View.VISIBLE
        // The box is checked for both GOING and PENDING, so a pending answer shows as going.
        going.isChecked = eventData.rsvpStatus == RsvpStatus.GOING.status || eventData.rsvpStatus == RsvpStatus.PENDING.status
        going.setOnClickListener {
            // A CheckBox toggles before its click listener runs, so isChecked here is the new
            // state: checked sends GOING and unchecked sends IN_THE_LOOP.
            val status = if (going.isChecked) RsvpStatus.GOING.status else RsvpStatus.IN_THE_LOOP.status
            clickListener.onRsvpClick(EventNavData(eventData.calendarId, eventData.eventId, eventData.title, eventData.rsvpId, status))
        }
    }

    private fun bindTickets(eventData: EventData) {
        ticket.visibility = if (eventData.hasTicket && eventData.ticketText != null) View.VISIBLE else View.GONE
        ticket.text = eventData.ticketText
        ticket.setOnClickListener { clickListener.onGetTicketClick() }
        val permissions = eventData.ticketsPermissions
        // The manage link exists only when permissions, a URL and shouldShow are all present. Its
        // title is still set whenever permissions exist.
        val manageUrl = permissions?.url?.takeIf { permissions.shouldShow }
        manageTickets.visibility = if (manageUrl != null) View.VISIBLE else View.GONE
        manageTickets.text = permissions?.title
        // The listener uses the URL captured at bind time and does nothing when that URL is null.
        manageTickets.setOnClickListener { manageUrl?.let { clickListener.onManageTicketClick(it) } }
    }

    private fun bindTitle(eventData: EventData) {
        title.text = eventData.title
    }

    private fun bindTime(eventData: EventData) {
        if (eventData.shouldHideDates) {
            descriptionTime.visibility = View.GONE
        } else {
            timeFirst.text = eventData.firstTimeLine
            timeSecond.text = eventData.secondTimeLine
        }
    }

    private fun bindLocation(eventData: EventData) {
        val location = eventData.location
        // The block hides when it is suppressed, absent, or has neither a name nor an address. &&
        // binds tighter than ||, so the last test needs both to be null.
        if (eventData.shouldHideLocation || location == null || location.name == null && location.address == null) {
            descriptionLocation.visibility = View.GONE
        }
        else {
            descriptionLocation.visibility = View.VISIBLE

            // Each line hides when its text is null or empty. A line may take two rows only when
            // the other field is null, so a name with no address gets maxLines 2.
            if (location.name.isNullOrEmpty()) {
                locationName.visibility = View.GONE
            } else {
                locationName.text = location.name
                locationName.maxLines = if (location.address == null) 2 else 1
                locationName.visibility = View.VISIBLE
            }

            if (location.address.isNullOrEmpty()) {
                locationAddress.visibility = View.GONE
            } else {
                locationAddress.text = location.address
                locationAddress.maxLines = if (location.name == null) 2 else 1
                locationAddress.visibility = View.VISIBLE
            }

            // Only the positive button opens the map; cancel just dismisses.
            descriptionLocation.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    AlertDialog.Builder(itemView.context)
                        .setMessage(R.string.would_you_like_to_open_this_location)
                        .setPositiveButton(android.R.string.yes,
                            DialogInterface.OnClickListener { dialog, which ->
                                showInMapsDialog(location)
                            })
                        .setNegativeButton(android.R.string.cancel,
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                            })
                        .create().show()

                }
            })
        }
    }

    /**
     * Builds a geo: URI from the coordinates, with a query of the encoded address, or the name if
     * there is no address. For example, lat 1.5, lng 2.5 and address 1 Main St give
     * geo:1.5,2.5?q=1%20Main%20St.
     */
    fun showInMapsDialog(location: Location) {
        var addressData = ""

        if (location.address != null) {
            addressData = Uri.encode(location.address);
        } else if (location.name != null) {
            addressData = Uri.encode(location.name)
        }
        var intentUri = Uri.parse("geo:" + location.lat + "," + location.lng + "?q=" + addressData)
        val mapIntent = Intent(Intent.ACTION_VIEW, intentUri)
        // Binding the intent to the Google Maps package means no chooser is offered and only that
        // app can handle it.
        mapIntent.setPackage("com.google.android.apps.maps")
        ContextCompat.startActivity(itemView.context, mapIntent, null)
    }

    private fun bindEventReminder(eventData: EventData) {
        // No reminder interval gives null, which hides the row. Otherwise the interval text is
        // placed into the formatted reminder string.
        val reminderText = eventData.reminderFireInterval?.toIntervalString(view.resources)
        if (reminderText == null) {
            eventReminderParent.visibility = View.GONE
        } else {
            eventReminderParent.visibility = View.VISIBLE
            eventReminderText.text = view.context.getString(R.string.event_details_reminder_text, reminderText)
        }
    }
}
