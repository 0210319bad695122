/*
 * Maps the two visibility values to lowercase strings; SaveCalendarUseCase compares displayName
 * against the API model's visibility.
 */
package com.cyrivik.calendar.edit.ui

enum class VisibilityType(val displayName: String) {
    Public("public"), Private("private");

    companion object {
        // Unknown names fall back to Public
        fun valOf(str: String): VisibilityType {
            // Matching is exact and case-sensitive, so "Private" returns Public.
            return when (str) {
                Public.displayName -> Public
                Private.displayName -> Private
                else -> Public
            }
        }
    }
}
