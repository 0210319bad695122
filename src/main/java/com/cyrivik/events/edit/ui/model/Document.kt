/*
 * Document element of an advanced description, carrying a file name and url.
 */
package com.cyrivik.events.edit.ui.model

class Document(
    val id: String,
    val title: String,
    val description: String,
    val fileName: String,
    val url: String
) : AdvancedDescriptionElement
