/*
 * Creates and binds list rows for button items: onCreateViewHolder inflates the button layout
 * through data binding and wraps it in a ButtonViewHolder that gets the color-change callback and
 * the drag starter, and onBindViewHolder hands each item to that holder's bind.
 */
package com.cyrivik.events.edit.ui.adapter.button

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionButtonBinding
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.ViewTypeDelegateAdapter

class ButtonDelegateAdapter(
    private val onButtonColorChange: (item: ButtonItem, hexCode: String) -> Unit
) : ViewTypeDelegateAdapter {

    /**
     * Only forwards to the interface's default, so recycled button rows get no extra cleanup here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit
    ): RecyclerView.ViewHolder {

        val binding: EditAdvancedDescriptionButtonBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.edit_advanced_description_button,
            parent,
            false
        )
        return ButtonViewHolder(binding, onButtonColorChange, onStartDrag)
    }


    /**
     * Both casts require that only ButtonItem rows reach this adapter; any other holder or item
     * type throws ClassCastException.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: EditAdvancedDescriptionViewType
    ) {
        (holder as ButtonViewHolder).bind(item as ButtonItem)
    }


}
