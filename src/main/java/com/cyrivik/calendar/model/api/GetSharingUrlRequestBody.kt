/*
 * Pairs the link data with a link type that falls back to "list share".
 */
package com.cyrivik.calendar.model.api

data class GetSharingUrlRequestBody(
        val linkData: LinkDataApiModel,
        val linkType: String = "list share")
