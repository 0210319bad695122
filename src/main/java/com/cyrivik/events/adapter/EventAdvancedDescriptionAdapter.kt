/*
 * Extends the base description adapter so items typed "details" render as an event info block,
 * while other items keep the base view type and holder. The event info holder receives the click
 * listener passed in here.
 */
package com.cyrivik.events.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cyrivik.R
import com.cyrivik.common.adapter.description.AdvancedDescriptionAdapter
import java.util.ArrayList

class EventAdvancedDescriptionAdapter(
    context: Context,
    items: List<AdvancedDescriptionViewType> = ArrayList(),
    viewModelProvider: ViewModelProvider,
    val clickListener: EventDetailsClickListener
) : AdvancedDescriptionAdapter(context, items, viewModelProvider) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseADViewHolder {
        // View type DESCRIPTION_TYPE_EVENT_INFO is the event info block
        return if (viewType == DESCRIPTION_TYPE_EVENT_INFO) {
            EventInfoViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.attachment_type_event_info,
                    parent, false
                ), clickListener
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getViewTypeForItem(item: AdvancedDescriptionViewType): Int? {
        // Only the exact string "details" selects the event info type; anything else goes to the
        // base mapping.
        return if (item.type == "details") DESCRIPTION_TYPE_EVENT_INFO
        else super.getViewTypeForItem(item)
    }

}
