package com.cyrivik.common.utils

import android.util.DisplayMetrics

/**
 * Returns the Integer in pixels representation of this function's receiving [Int] number, considering
 * the phone's screen density.
 */
fun Int.dpToPx(displayMetrics: DisplayMetrics) = (this * displayMetrics.density).toInt()
