/*
 * Advanced description element that carries no data of its own.
 */
package com.cyrivik.events.edit.ui.model

class EventDetails : AdvancedDescriptionElement
