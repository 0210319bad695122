/*
 * Receives the color confirmed in the picker dialog, as a hex string.
 */
package com.cyrivik.common.ui.colorpicker

interface ColorPickerListener {
    fun onColorSelect(hexCode: String)
}
