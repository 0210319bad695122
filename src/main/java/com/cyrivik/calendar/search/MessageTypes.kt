/*
 * Kinds of failure the search view maps to snackbar texts.
 */
package com.cyrivik.calendar.search

enum class MessageTypes {
    NetworkError,
    Unknown
}
