/*
 * Shows one DocumentItem through data binding and records whether that item is still waiting for
 * its URL, which it exposes through FileViewHolder's isUploading.
 */
package com.cyrivik.events.edit.ui.adapter.document

import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.allcal.databinding.EditAdvancedDescriptionDocumentBinding
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder
import com.cyrivik.events.edit.ui.adapter.FileViewHolder

class DocumentViewHolder(
    val binding: EditAdvancedDescriptionDocumentBinding,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag), FileViewHolder {
    /**
     * Reflects the last bound item, and stays false until the first bind.
     */
    private var isUploading = false

    override fun isUploading() = isUploading
    fun setUploading(isUploading: Boolean) {
        this.isUploading = isUploading
    }

    override fun onBind(item: EditAdvancedDescriptionViewType) {
        (item as DocumentItem).apply {
            setUploading(isLoading())
            binding.item = this
            // Uses the same url == null test as isLoading, so the flag and the layout agree.
            binding.isLoading = url == null
        }
    }

}
