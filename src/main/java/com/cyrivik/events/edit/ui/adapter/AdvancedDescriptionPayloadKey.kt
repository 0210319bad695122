/*
 * Enum of payload keys; its single constant marks text edit state.
 */
package com.cyrivik.events.edit.ui.adapter

enum class AdvancedDescriptionPayloadKey {
    TEXT_EDIT_STATE
}
