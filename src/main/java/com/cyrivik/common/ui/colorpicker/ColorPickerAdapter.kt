/*
 * Binds the shared color list to swatch views and acts as their click listener, keeping the
 * selected flags in step with taps.
 */
package com.cyrivik.common.ui.colorpicker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.allcal.databinding.ItemColorPickerBinding

class ColorPickerAdapter(defaultColors: List<ColorItem>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ColorItemClickListener {

    /**
     * This is the same list instance the picker passes in, not a copy.
     */
    var items = defaultColors

    override fun getItemCount(): Int { return items.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ColorPickerViewHolder(
            DataBindingUtil.inflate<ItemColorPickerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_color_picker,
                parent,
                false), this)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorPickerViewHolder).bind(items[position])
    }

    /**
     * Clears any other selected item and selects every item whose code equals color, so a color
     * outside the list leaves nothing selected. Each changed position is refreshed with the item
     * as payload.
     */
    override fun highlightColor(color: Int) {
        items.forEachIndexed { index, colorItem ->
            if (colorItem.selected && colorItem.code != color) {
                colorItem.selected = false
                notifyItemChanged(index, colorItem)
            }
            if (colorItem.code == color) {
                colorItem.selected = true
                notifyItemChanged(index, colorItem)
            }
        }
    }
}
