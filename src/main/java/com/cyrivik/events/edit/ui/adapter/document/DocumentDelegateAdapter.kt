/*
 * Creates and binds document rows for the advanced description list: onCreateViewHolder inflates
 * the document layout and wraps it in a DocumentViewHolder that carries the drag callback, and
 * onBindViewHolder passes a DocumentItem to that holder.
 */
package com.cyrivik.events.edit.ui.adapter.document

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionDocumentBinding
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.ViewTypeDelegateAdapter

class DocumentDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit,
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself, and parent only
        // supplies the layout params.
        val binding: EditAdvancedDescriptionDocumentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.edit_advanced_description_document,
                parent,
                false
            )
        return DocumentViewHolder(binding, onStartDrag)
    }

    /**
     * Both casts throw ClassCastException unless the holder came from this adapter and the item is
     * a DocumentItem.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: EditAdvancedDescriptionViewType
    ) {
        (holder as DocumentViewHolder).bind(item as DocumentItem)
    }
}
