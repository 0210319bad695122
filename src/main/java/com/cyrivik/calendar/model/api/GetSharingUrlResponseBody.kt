/*
 * Data class wrapping the single non-null url string of a response.
 */
package com.cyrivik.calendar.model.api

data class GetSharingUrlResponseBody(val url: String)
