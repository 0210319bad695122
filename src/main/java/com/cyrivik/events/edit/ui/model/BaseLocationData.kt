/*
 * Sealed root with no members; LocationData and PlacePredictionData extend it.
 */
package com.cyrivik.events.edit.ui.model

sealed class BaseLocationData
