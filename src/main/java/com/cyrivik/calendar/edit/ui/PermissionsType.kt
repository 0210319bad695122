/*
 * Names the four permission kinds that the model's setPerm switches on or off.
 */
package com.cyrivik.calendar.edit.ui

enum class PermissionsType {
    VIEW,
    ADD,
    EDIT,
    SHARE
}
