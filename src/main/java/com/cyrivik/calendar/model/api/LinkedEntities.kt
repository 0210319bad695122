/*
 * Data holder carrying an optional chat identifier, which may be null.
 */
package com.cyrivik.calendar.model.api

data class LinkedEntities (
    val chatId: String?
)
