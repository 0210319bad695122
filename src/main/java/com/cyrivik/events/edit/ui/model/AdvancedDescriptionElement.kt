/*
 * Marker interface with no members; Button, Document, Photo and EventDetails implement it.
 */
package com.cyrivik.events.edit.ui.model

interface AdvancedDescriptionElement
