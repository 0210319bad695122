/*
 * Holds the event details row view and its binding; binding an item changes nothing, so the row
 * keeps whatever the inflated layout shows.
 */
package com.cyrivik.events.edit.ui.adapter.eventdetails

import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.allcal.databinding.EditAdvancedDescriptionEventDetailsBinding
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder

class EventDetailsViewHolder(
    val binding: EditAdvancedDescriptionEventDetailsBinding,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag) {
    override fun onBind(item: EditAdvancedDescriptionViewType) {
    }
    
}
