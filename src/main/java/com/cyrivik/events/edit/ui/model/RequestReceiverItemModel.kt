/*
 * Holds one receiver entry with a nullable url and a changeable checked flag.
 */
package com.cyrivik.events.edit.ui.model

/**
 * Equality includes isChecked, so toggling it changes equals and hashCode.
 */
data class RequestReceiverItemModel(
    val url : String?,
    val id: String,
    val name: String,
    var isChecked: Boolean
)
