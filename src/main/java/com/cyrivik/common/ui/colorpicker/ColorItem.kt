/*
 * Holds one palette color value and whether it is currently chosen.
 */
package com.cyrivik.common.ui.colorpicker

data class ColorItem(val code: Int, var selected: Boolean = false)
