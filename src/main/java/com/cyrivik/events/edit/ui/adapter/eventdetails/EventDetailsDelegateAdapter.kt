/*
 * Creates and binds event details rows for the advanced description list: onCreateViewHolder
 * inflates the event details layout with data binding and wraps it in an EventDetailsViewHolder
 * with the drag callback, and onBindViewHolder hands that holder an EventDetailsItem.
 */
package com.cyrivik.events.edit.ui.adapter.eventdetails

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionEventDetailsBinding
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.ViewTypeDelegateAdapter

class EventDetailsDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit,
    ): RecyclerView.ViewHolder {
        // With attachToParent false, parent only gives the layout params, and RecyclerView
        // attaches the view itself.
        val binding = DataBindingUtil.inflate<EditAdvancedDescriptionEventDetailsBinding>(
            inflater,
            R.layout.edit_advanced_description_event_details,
            parent,
            false
        )
        return EventDetailsViewHolder(binding, onStartDrag)
    }

    /**
     * The casts fail with ClassCastException for any other holder or item type.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: EditAdvancedDescriptionViewType
    ) {
        (holder as EventDetailsViewHolder).bind(item as EventDetailsItem)
    }
}
