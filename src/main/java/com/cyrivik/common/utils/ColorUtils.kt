package com.cyrivik.common.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour of a colour resource. */
@ColorInt
fun toColor(@ColorRes resId: Int, context: Context): Int = ContextCompat.getColor(context, resId)

/**
 * "#aarrggbb" in lower case, the form in which Resources.getString gives colour resources, so
 * colours picked here compare equal to the palette strings.
 */
fun @receiver:ColorInt Int.toHexString(): String = String.format("#%08x", this)

/**
 * The colour of "#rrggbb" or "#aarrggbb", or of "rrggbb" as the server stores colours; throws
 * IllegalArgumentException on other text.
 */
@ColorInt
fun String.hexToColor(): Int = Color.parseColor(if (startsWith("#")) this else "#$this")

/** Drops the alpha byte of "#aarrggbb", giving "#rrggbb"; other strings are returned as they are. */
fun String.argbToRgb(): String = if (length == 9 && startsWith("#")) "#" + substring(3) else this

fun @receiver:ColorInt Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/**
 * The index and the entry of [colors] nearest to this colour, by distance in RGB space (alpha
 * ignored); on a tie the first entry wins.
 */
fun String.closestIndexedColor(colors: List<String>): Pair<Int, String> {
    // Throws IllegalArgumentException if this colour or any entry is not valid colour text.
    val color = hexToColor()
    val index = colors.indices.minByOrNull { i ->
        val other = colors[i].hexToColor()
        val r = Color.red(color) - Color.red(other)
        val g = Color.green(color) - Color.green(other)
        val b = Color.blue(color) - Color.blue(other)
        // The squared distance sorts the same as the true distance and needs no square root. Its
        // largest value, 3 × 255² = 195075, fits an Int. For example "#ff0000" against "#fe0101"
        // gives 1 + 1 + 1 = 3.
        r * r + g * g + b * b
    } ?: throw IllegalArgumentException("No colours to choose from")
    return index to colors[index]
}
