/*
 * Button element of an advanced description; its color may be null.
 */
package com.cyrivik.events.edit.ui.model

class Button(val id: String, val url: String, val text: String, val color: String?) : AdvancedDescriptionElement
