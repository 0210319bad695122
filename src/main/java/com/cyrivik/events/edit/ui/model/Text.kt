/*
 * Pairs a text value with an id as an AdvancedDescriptionElement.
 */
package com.cyrivik.events.edit.ui.model

class Text(val id: String, val text: String ) : AdvancedDescriptionElement
