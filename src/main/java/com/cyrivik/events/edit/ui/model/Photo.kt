/*
 * Photo element of an advanced description, identified by id and url.
 */
package com.cyrivik.events.edit.ui.model

class Photo(val id: String, val url: String) : AdvancedDescriptionElement
