/*
 * Shows a calendar's description as a two-column grid: a text item, an optional chat button, the
 * attachments, and a settings item when the calendar is followed. The first data comes from the
 * arguments written by `newInstance`, and later data comes through `submitUpdate` as a pager tag
 * listener. Both paths call `updateAttachments`, which builds the item list, lets the span lookup
 * compute positions for it, then hands it to the adapter. The adapter's video state manager
 * observes the activity lifecycle from `onActivityCreated` until `onDestroyView` releases the
 * player and unregisters it.
 */
package com.cyrivik.calendar.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.calendar.detail.CalendarAdvancedDescriptionAdapter
import com.cyrivik.calendar.detail.DetailedCalendar
import com.cyrivik.calendar.model.CalendarSettings
import com.cyrivik.common.adapter.base.TaggingStatePagerAdapter
import com.cyrivik.common.adapter.description.AdvancedDescriptionAdapter
import com.cyrivik.common.adapter.description.AttachmentsSpanLookup
import com.cyrivik.common.data.model.Attachment
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.AttachmentItem
import com.cyrivik.events.adapter.CalendarSettingsItem
import com.cyrivik.events.edit.ui.toUI

class CalendarDescriptionFragment : Fragment(), TaggingStatePagerAdapter.TagUpdateListener<DetailedCalendar> {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.simple_recycler_view, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lookup is kept only inside the layout manager; `updateAttachments` reads it back
        // from there.
        val gridSpanLookup = AttachmentsSpanLookup(activity!!.applicationContext)
        val adapter = CalendarAdvancedDescriptionAdapter(context!!, viewModelProvider = ViewModelProviders.of(this))
        // Registered on the activity's lifecycle, not the fragment's, so `onDestroyView` must
        // remove it.
        activity?.lifecycle?.addObserver(adapter.videoStateManager)

        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            this.adapter = adapter
            // The grid has two spans, and `gridSpanLookup` decides how many each position takes.
            val gridLayoutManager = GridLayoutManager(this@CalendarDescriptionFragment.context, 2).apply {
                spanSizeLookup = gridSpanLookup
            }
            layoutManager = gridLayoutManager
        }

        // The initial fill runs only when a calendar id was passed. Attachments that `toUI` maps
        // to null are dropped, and the chat button is always off here.
        arguments?.getString(ARG_KEY_CALENDAR_ID)?.let {
            updateAttachments(
                it,
                arguments?.getParcelableArrayList<Attachment>(ARG_KEY_ATTACHMENTS)?.mapNotNull { it.toUI() },
                arguments?.getString(ARG_KEY_DESCRIPTION),
                arguments?.getParcelable(ARG_KEY_SETTINGS),
                arguments?.getBoolean(ARG_KEY_FOLLOWED),
                false
            )
        }
    }

    /**
     * A null `calendar` leaves the list unchanged; `prevItem` is not used.
     */
    override fun submitUpdate(item: DetailedCalendar, prevItem: DetailedCalendar?) {
        item.calendar?.apply {
            updateAttachments(
                calendarId,
                attachments?.mapNotNull { it.toUI() },
                details,
                calendarSettings,
                isFollowed,
                item.showChat
            )
        }
    }

    /**
     * The player is released and the observer removed while the view still exists, because both
     * are reached through the RecyclerView.
     */
    override fun onDestroyView() {
        (view!!.findViewById<RecyclerView>(com.cyrivik.allcal.R.id.recycler_view)!!.adapter as? AdvancedDescriptionAdapter)?.videoStateManager?.apply {
            releasePlayer()
            activity?.lifecycle?.removeObserver(this)
        }
        super.onDestroyView()
    }

    /**
     * The view must exist. Items are added in this order: description if not blank, chat button,
     * attachments, then settings. For example, details "Hi", showChat false, three attachments and
     * followed true give five items: the text, the three attachments, then settings. If the
     * adapter or the span lookup is missing, nothing changes.
     */
    private fun updateAttachments(calendarId:String?,attachments: List<AdvancedDescriptionViewType>?, details:String?, settings: CalendarSettings?, isFollowed:Boolean?, showChat:Boolean) {
        (view!!.findViewById<RecyclerView>(com.cyrivik.allcal.R.id.recycler_view)!!.adapter as AdvancedDescriptionAdapter?)?.apply {
            ((view!!.findViewById<RecyclerView>(com.cyrivik.allcal.R.id.recycler_view)!!.layoutManager as? GridLayoutManager)?.spanSizeLookup as AttachmentsSpanLookup?)?.apply {
                val newList = mutableListOf<AdvancedDescriptionViewType>()
                if (!details.isNullOrBlank()) {
                    newList.add(createSimpleDescriptionItem(details))
                }
                if (showChat == true) {
                    newList.add(createChatButtonItem(calendarId))
                }
                attachments?.let { newList.addAll(it) }
                // Settings appear only when the calendar is followed.
                if (isFollowed == true) {
                    newList.add(createSettingsDescriptionItem(calendarId, settings, showChat))
                }
                // Positions are computed before the adapter receives the list, so span sizes match
                // the new items.
                computePositions(newList)
                updateList(newList)
            }
        }
    }

    /**
     * Each generated item kind uses one fixed id, so the list holds at most one of each.
     */
    private fun createSimpleDescriptionItem(description: String): AdvancedDescriptionViewType = AttachmentItem(
        id = "simple_description_id",
        type = "text",
        text = description
    )

    private fun createChatButtonItem(calendarId: String?): AdvancedDescriptionViewType = AttachmentItem(
        id = "chat_button_id",
        type = "chat_button",
        calendarId= calendarId
    )

    /**
     * `showChatButton` defaults to false, but the only caller passes `showChat` explicitly.
     */
    private fun createSettingsDescriptionItem(calendarId: String?,calendarSettings:CalendarSettings?, showChatButton:Boolean = false): AdvancedDescriptionViewType = CalendarSettingsItem(
        id = "settings_description_id",
        type = "calendar_settings",
        calendarId = calendarId,
        calendarSettings = calendarSettings,
        showChat = showChatButton

    )

    /**
     * Bundle keys shared by `newInstance` and the argument reads in `onActivityCreated`.
     */
    companion object {
        private const val ARG_KEY_CALENDAR_ID = "CalendarId"
        private const val ARG_KEY_ATTACHMENTS = "Attachments"
        private const val ARG_KEY_DESCRIPTION = "Description"
        private const val ARG_KEY_SETTINGS = "Settings"
        private const val ARG_KEY_FOLLOWED = "Followed"

        // `isFollowed` is always stored, while a null `calendarId` makes `onActivityCreated` skip
        // the initial fill.
        fun newInstance(calendarId: String? = null, attachments: ArrayList<Attachment>? = null, description: String? = null, settings: CalendarSettings? = null, isFollowed: Boolean = false): CalendarDescriptionFragment =
            CalendarDescriptionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_CALENDAR_ID, calendarId)
                    putParcelableArrayList(ARG_KEY_ATTACHMENTS, attachments)
                    putString(ARG_KEY_DESCRIPTION, description)
                    putParcelable(ARG_KEY_SETTINGS, settings)
                    putBoolean(ARG_KEY_FOLLOWED, isFollowed)
                }
            }
    }
}
