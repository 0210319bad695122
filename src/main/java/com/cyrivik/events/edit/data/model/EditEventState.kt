/*
 * Sealed base for edit-event states; any subclass must be declared in this same package and
 * module.
 */
package com.cyrivik.events.edit.data.model

sealed class EditEventState {

}
