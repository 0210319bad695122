/*
 * Gson model of a place lookup reply; result is nullable beside the status string.
 */
package com.cyrivik.events.edit.data.model.data.api.models

class PlaceResponse(val result: Place?, val status: String)
