/*
 * Data holder carrying a single calendar identifier as a string.
 */
package com.cyrivik.calendar.model.api

data class LinkDataApiModel (
    val calendarId: String
)
