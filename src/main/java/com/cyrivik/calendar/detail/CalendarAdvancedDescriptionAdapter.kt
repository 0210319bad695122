/*
 * Extends the description list adapter with one row type that edits a calendar's settings, and
 * hands every other type to the base class. getViewTypeForItem maps AD_TYPE_CALENDAR_SETTINGS
 * items to DESCRIPTION_TYPE_CALENDAR_SETTINGS, and onCreateViewHolder builds the switch row for
 * that type. The row keeps the bound calendar id and settings. Each switch sends the whole updated
 * settings object through calendarRepository.
 */
package com.cyrivik.calendar.detail

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import com.cyrivik.calendar.model.CalendarSettings
import com.cyrivik.common.adapter.description.AD_TYPE_CALENDAR_SETTINGS
import com.cyrivik.common.adapter.description.AdvancedDescriptionAdapter
import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.CalendarSettingsItem
import java.util.ArrayList

/**
 * The calendar description list: the base attachment rows plus the followed calendar's settings.
 */
class CalendarAdvancedDescriptionAdapter(
    context: Context,
    items: List<AdvancedDescriptionViewType> = ArrayList(),
    viewModelProvider: ViewModelProvider
) : AdvancedDescriptionAdapter(context, items, viewModelProvider) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseADViewHolder {
        return if (viewType == DESCRIPTION_TYPE_CALENDAR_SETTINGS) {
            // A vertical column at full width, built in code. parent is not used for this type.
            CalendarSettingsViewHolder(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getViewTypeForItem(item: AdvancedDescriptionViewType): Int? {
        return if (item.type == AD_TYPE_CALENDAR_SETTINGS) DESCRIPTION_TYPE_CALENDAR_SETTINGS
        else super.getViewTypeForItem(item)
    }

    /**
     * One switch per setting; a change is sent with putCalendarSettings and undone if it fails.
     * The chat notifications switch shows only when the calendar offers chat.
     */
    private class CalendarSettingsViewHolder(private val container: LinearLayout) : BaseADViewHolder(container) {
        /**
         * The switches are created in this order, so they stack as chat, ETA, notices.
         */
        private val chatSwitch = addSwitch("Chat notifications")
        private val etaSwitch = addSwitch("ETA")
        private val noticesSwitch = addSwitch("Notices")

        private var calendarId: String? = null
        private var settings = CalendarSettings()

        private fun addSwitch(label: String) = Switch(container.context).also {
            it.text = label
            container.addView(it)
        }

        override fun bind(attachment: AdvancedDescriptionViewType) {
            // Any other item bound to this holder throws a ClassCastException.
            attachment as CalendarSettingsItem
            calendarId = attachment.calendarId
            settings = attachment.calendarSettings ?: CalendarSettings()
            // A null showChat counts as false and hides the chat switch.
            chatSwitch.visibility = if (attachment.showChat == true) LinearLayout.VISIBLE else LinearLayout.GONE
            bindSwitch(chatSwitch, settings.enableChatPushNotifications) { s, on -> s.copy(enableChatPushNotifications = on) }
            bindSwitch(etaSwitch, settings.enableETA) { s, on -> s.copy(enableETA = on) }
            bindSwitch(noticesSwitch, settings.enableNotices) { s, on -> s.copy(enableNotices = on) }
        }

        private fun bindSwitch(switch: Switch, value: Boolean?, change: (CalendarSettings, Boolean) -> CalendarSettings) {
            // Removing the listener first stops the programmatic isChecked from sending a request.
            // A null value shows as unchecked.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = value == true
            switch.setOnCheckedChangeListener { _, isChecked ->
                val id = calendarId ?: return@setOnCheckedChangeListener
                // previous is kept so that a failed request can restore it. settings changes at
                // once, so a second toggle before the reply builds on the first.
                val previous = settings
                settings = change(previous, isChecked)
                calendarRepository.putCalendarSettings(id, settings) { status ->
                    if (status == Status.ERROR && calendarId == id) {
                        // The calendarId check ignores a failure that arrives after the holder has
                        // been rebound to another calendar. Rebinding with !isChecked reverts
                        // quietly: e.g. ETA is turned on, the request fails, and ETA shows off
                        // again without a second request.
                        settings = previous
                        bindSwitch(switch, !isChecked, change)
                    }
                }
            }
        }
    }
}
