/*
 * Gson model wrapping the list of autocomplete predictions returned for a query.
 */
package com.cyrivik.events.edit.data.model.data.api.models

class PlaceSuggestions(val predictions: List<PlacePrediction>)
