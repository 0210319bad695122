/*
 * Draws one swatch from a ColorItem and forwards taps to the adapter.
 */
package com.cyrivik.common.ui.colorpicker

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.allcal.R
import com.cyrivik.allcal.databinding.ItemColorPickerBinding
import com.cyrivik.common.binding.setImageState

class ColorPickerViewHolder(val binding: ItemColorPickerBinding, val listener: ColorItemClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ColorItem) {
        binding.color = item.code
        // The state is 1 for the selected item and -1 otherwise, applied to both the swatch and
        // its check mark.
        val state = if (item.selected) 1 else -1
        setImageState(itemView.findViewById<AppCompatImageView>(R.id.item_color), state)
        setImageState(itemView.findViewById<AppCompatImageView>(R.id.item_color_checkMark), state)
        // The tap goes through the listener, which updates selection across all items.
        itemView.setOnClickListener {
            listener.highlightColor(item.code)
        }
    }
}
