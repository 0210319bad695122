/*
 * Callback through which a tapped swatch reports its color value.
 */
package com.cyrivik.common.ui.colorpicker

interface ColorItemClickListener {
    fun highlightColor(color: Int)
}
