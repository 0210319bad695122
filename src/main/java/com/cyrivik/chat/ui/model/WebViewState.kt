package com.cyrivik.chat.ui.model

/**
 * What the chat screen's web view is asked to do next.
 */
sealed class WebViewState {
    data class NavigateToPeopleScreen(val calendarId: String) : WebViewState()
    data class NavigateToCalendarDetails(val calendarId: String) : WebViewState()
    data class LoadUrl(val url: String) : WebViewState()
    /**
     * Sent when no conversation is open, so the screen handles back.
     */
    object GoBack : WebViewState()
}
