/*
 * Splits the chat WebView screen in two: a model that keeps the last loaded URL and decides
 * loading and back handling, and a view that carries out the navigation and WebView calls.
 */
package com.cyrivik.chat.ui

class ChatContract {
    interface Model {
        var lastLoadedUrl: String
        fun loadConversationList(path: String)
        fun interceptUpdatedHistory(url: String)
        fun canGoBack(currentUrl: String?): Boolean
        fun goBack(currentUrl: String?)
    }

    interface View {
        fun navigateToPeopleScreen(calendarId: String)
        fun navigateToCalendarDetailsScreen(calendarId: String)
        fun webViewCanGoBack(): Boolean
        fun webViewGoBack()
        fun webViewLoadUrl(url: String)
    }
}
