/*
 * Shows a dialog grid of preset colors and returns the chosen one as a hex string. The picker and
 * its adapter share one list of ColorItem objects, so taps flip flags that the OK handler then
 * reads; open builds a fresh dialog each call.
 */
package com.cyrivik.common.ui.colorpicker

import android.app.AlertDialog
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.common.utils.toColor
import com.cyrivik.common.utils.toHexString

class ColorPicker(
    private val viewContext: Context,
    private val onColorSelectListener: ColorPickerListener
) {

    companion object {
        private val defaultColors = listOf(
            R.color.blood_red,
            R.color.peach_orange,
            R.color.skin_pink,
            R.color.summer_yellow,
            R.color.mint_green,
            R.color.forrest_green,
            R.color.navy_blue,
            R.color.ocean_blue,
            R.color.baby_blue,
            R.color.dusk_blue,
            R.color.royal_purple,
            R.color.coal_grey)
    }

    private val defaultColor: Int = toColor(R.color.navy_blue, viewContext)
    /**
     * Resolved once; the same list, and its selection flags, is reused by every later open call.
     */
    private var items: List<ColorItem> = defaultColors.map { item -> ColorItem(toColor(item, viewContext)) }
    private val pickerAdapter: ColorPickerAdapter = ColorPickerAdapter(items)

    private fun init() {
        val view = View.inflate(viewContext, R.layout.color_picker, null)

        view.findViewById<RecyclerView>(com.cyrivik.allcal.R.id.color_list)?.apply {
            adapter = pickerAdapter
            // Six columns lay the twelve defaults out as two rows.
            layoutManager = GridLayoutManager(viewContext, 6)
        }

        AlertDialog.Builder(viewContext)
            .setView(view)
            .setPositiveButton(R.string.ok) { _ , _ ->
                val selected = items.find { item -> item.selected }
                // If no item is selected, for example when open got a code outside the palette,
                // this falls back to navy blue.
                val selectedCode = selected?.code ?: defaultColor
                onColorSelectListener.onColorSelect(selectedCode.toHexString())
            }.create().show()
    }

    fun open(colorCode: Int) {
        init()
        pickerAdapter.highlightColor(colorCode)
    }
}
