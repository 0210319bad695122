/*
 * Shows a TwitterItem through the generated layout binding and hands drag handling to the shared
 * base holder.
 */
package com.cyrivik.events.edit.ui.adapter.twitter

import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionTwitterBinding
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder

class TwitterViewHolder(
    val binding: EditAdvancedDescriptionTwitterBinding,
    private val onStartDrag: (RecyclerView.ViewHolder) -> Unit) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag) {
    override fun onBind(item: EditAdvancedDescriptionViewType) {
            // Setting the item on the binding lets layout expressions read embeddedCode. Any other
            // item type throws ClassCastException here.
            binding.item = item as TwitterItem
    }
}
