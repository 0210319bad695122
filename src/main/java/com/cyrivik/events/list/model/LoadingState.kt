/*
 * Three fixed states, each pairing an isLoading flag with a noEvents flag.
 */
package com.cyrivik.events.list.model

sealed class LoadingState(val isLoading: Boolean, val noEvents: Boolean) {
    object SHOW_EVENTS : LoadingState(isLoading = false, noEvents = false)
    object IS_LOADING : LoadingState(isLoading = true, noEvents = false)
    object NO_EVENTS : LoadingState(isLoading = false, noEvents = true)
}
