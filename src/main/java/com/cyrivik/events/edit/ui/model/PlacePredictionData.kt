/*
 * Place prediction for the UI, holding an id and text; toString returns the description.
 */
package com.cyrivik.events.edit.ui.model

class PlacePredictionData(val id: String, val description: String) : BaseLocationData() {

    override fun toString(): String {
        return description
    }
}
