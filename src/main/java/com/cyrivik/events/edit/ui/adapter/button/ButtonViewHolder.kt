/*
 * Shows a button item's color swatch and lets the user pick a new color: onBind stores the item in
 * the binding, fills in a default color when none is set, tints the swatch and wires a click to
 * this holder's picker. A picked hex code goes with the bound item to onButtonColorChange, and the
 * holder does not retint the swatch itself.
 */
package com.cyrivik.events.edit.ui.adapter.button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionButtonBinding
import com.cyrivik.common.ui.colorpicker.ColorPicker
import com.cyrivik.common.ui.colorpicker.ColorPickerListener
import com.cyrivik.common.utils.hexToColor
import com.cyrivik.common.utils.toColorStateList
import com.cyrivik.common.utils.toHexString
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder

class ButtonViewHolder(
    val binding: EditAdvancedDescriptionButtonBinding,
    private val onButtonColorChange: (item: ButtonItem, hexCode: String) -> Unit,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag) {

    /**
     * Resolved once per holder and used for any item whose color is null or empty.
     */
    private val defaultColor = ContextCompat.getColor(itemView.context, R.color.navy_blue)

    private val colorListener = object : ColorPickerListener {
        override fun onColorSelect(hexCode: String) {
            // Reads the item that onBind put into the binding, so a selection must come after a
            // bind.
            onButtonColorChange(binding.item!!, hexCode)
        }
    }

    private val colorPicker = ColorPicker(itemView.context, colorListener)

    override fun onBind(item: EditAdvancedDescriptionViewType) {
        (item as ButtonItem).let { buttonItem ->
            binding.item = buttonItem

            // Writes the default back into the item, so the model holds a hex value even if the
            // user never picks one.
            if (buttonItem.colorHex.isNullOrEmpty()) {
                buttonItem.colorHex = defaultColor.toHexString()
            }

            val color = buttonItem.colorHex!!.hexToColor()
            binding.btnColor.backgroundTintList = color.toColorStateList()
            binding.btnColor.setOnClickListener {
                // Opens on the color captured at this bind; the swatch shows a new pick only after
                // the row is bound again.
                colorPicker.open(color)
            }
        }
    }
}
