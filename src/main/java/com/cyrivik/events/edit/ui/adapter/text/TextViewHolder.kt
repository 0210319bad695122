/*
 * Shows one TextItem by setting it as the binding's textItem variable, and hands onStartDrag to
 * the base holder. A non-TextItem passed to onBind throws ClassCastException.
 */
package com.cyrivik.events.edit.ui.adapter.text

import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.allcal.databinding.EditAdvancedDescriptionTextBinding
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder

class TextViewHolder(
    private val binding: EditAdvancedDescriptionTextBinding,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag) {

    override fun onBind(item: EditAdvancedDescriptionViewType) {
        binding.textItem = item as TextItem
    }
}
