/*
 * Pairs a tweet id with its embed code as a description element.
 */
package com.cyrivik.events.edit.ui.model

class Twitter (
    val id: String,
    val embeddedCode: String
) : AdvancedDescriptionElement
