/*
 * Resolved location with name, address and coordinates. It prints as its address, and empty()
 * returns blank text with 0.0 coordinates.
 */
package com.cyrivik.events.edit.ui.model

class LocationData(val name: String, val address: String, val latitude: Double, val longitude: Double) : BaseLocationData() {

    override fun toString(): String {
        return address
    }

    companion object {
        fun empty(): LocationData {
            return LocationData("", "", 0.0, 0.0)
        }
    }
}
