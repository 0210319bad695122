/*
 * Creates and binds the text rows of the list by inflating the text data-binding layout into a
 * TextViewHolder and binding TextItem values to it.
 */
package com.cyrivik.events.edit.ui.adapter.text

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.ViewTypeDelegateAdapter

class TextDelegateAdapter : ViewTypeDelegateAdapter {

    /**
     * This only calls the interface default; unlike the photo adapter, there is no image request
     * to clear.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Inflates the text layout without attaching it to the parent and gives the holder the drag
     * callback.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit
    ): RecyclerView.ViewHolder =
        TextViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.edit_advanced_description_text,
                parent,
                false
            ), onStartDrag
        )

    /**
     * Throws ClassCastException if the holder or the item is not of the text type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: EditAdvancedDescriptionViewType) =
        (holder as TextViewHolder).bind(item as TextItem)
}
