/*
 * Converts between event color strings and priorities, falling back to the medium color.
 */
@file:JvmName("PriorityKt")

package com.cyrivik.events.model.db

const val MEDIUM_PRIORITY_COLOR = "#ff9300"

fun getPriorityFromColor(color: String): Priority? = when (color) {
    "#fafa00" -> Priority.Lowest
    "#ffbc00" -> Priority.Low
    MEDIUM_PRIORITY_COLOR -> Priority.Medium
    "#ff5800" -> Priority.High
    "#ff0000" -> Priority.VeryHigh
    else -> null
}

fun getValidEventColor(color: String?): String {
    val validColors = listOf("fafa00", "ffbc00", "ff9300", "ff5800", "ff0000")
    // Returns the input unchanged when it contains a known code, ignoring case and any '#'; an
    // uppercase result then gets null from getPriorityFromColor.
    return if (color != null && validColors.any { color.contains(it, true) }) color else MEDIUM_PRIORITY_COLOR
}
