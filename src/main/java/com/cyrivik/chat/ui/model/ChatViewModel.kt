package com.cyrivik.chat.ui.model

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrivik.calendar.CalendarRepository
import com.cyrivik.chat.ui.ChatContract
import com.cyrivik.common.dependencies.serverUrl
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.main.usecases.GetAuthTokenUseCase
import kotlinx.coroutines.launch

/**
 * Drives the chat web app: the conversation list at CONVERSATIONS_URL, one conversation at
 * CONVERSATIONS_URL + its id, both signed in with the user's token as the "token" query parameter.
 * A calendar page the web app opens (calendars/{id}, calendars/{id}/people) becomes the app's own
 * screen when the calendar is known locally.
 */
class ChatViewModel(
    application: Application,
    private val calendarRepository: CalendarRepository
) : AndroidViewModel(application), ChatContract.Model {

    private val getAuthTokenUseCase = GetAuthTokenUseCase(userRepository)

    private val mWebViewState = MutableLiveData<WebViewState>()
    val webViewState: LiveData<WebViewState> = mWebViewState

    /**
     * Empty until the list is loaded or a non-calendar page is visited.
     */
    override var lastLoadedUrl: String = ""

    override fun loadConversationList(path: String) {
        // For example, path "abc" gives CONVERSATIONS_URL + "abc?token=<token>"; with no token the
        // parameter is sent empty.
        lastLoadedUrl = Uri.parse(serverUrl(CONVERSATIONS_URL) + path).buildUpon()
            .appendQueryParameter("token", getAuthTokenUseCase.execute() ?: "")
            .build().toString()
        mWebViewState.value = WebViewState.LoadUrl(lastLoadedUrl)
    }

    override fun interceptUpdatedHistory(url: String) {
        val segments = Uri.parse(url).pathSegments
        val index = segments.indexOf("calendars")
        val calendarId = segments.getOrNull(index + 1)
        // index < 0 must be checked too, since getOrNull(0) would read the first segment. For
        // example, ".../calendars/42/people" opens the people screen and ".../calendars/42" the
        // details.
        if (index < 0 || calendarId.isNullOrEmpty()) {
            lastLoadedUrl = url
            return
        }
        viewModelScope.launch {
            // An unknown calendar stays in the web view: no state is emitted and lastLoadedUrl is
            // unchanged.
            if (calendarRepository.getLocalCalendar(calendarId) != null) {
                mWebViewState.value = if (segments.getOrNull(index + 2) == "people") {
                    WebViewState.NavigateToPeopleScreen(calendarId)
                } else {
                    WebViewState.NavigateToCalendarDetails(calendarId)
                }
            }
        }
    }

    /**
     * True while a conversation is open: back returns to the list.
     */
    override fun canGoBack(currentUrl: String?): Boolean = conversationId(currentUrl) != null

    override fun goBack(currentUrl: String?) {
        if (canGoBack(currentUrl)) {
            // Back from a conversation reloads the list with a fresh token rather than using the
            // web view's history.
            loadConversationList("")
        } else {
            mWebViewState.value = WebViewState.GoBack
        }
    }

    fun conversationId(url: String?): String? {
        val segments = Uri.parse(url ?: return null).pathSegments
        val index = segments.indexOf("conversations")
        // Same guard as for calendars: ".../conversations/7" gives "7"; a URL without
        // conversations gives null.
        return segments.getOrNull(index + 1)?.takeIf { index >= 0 && it.isNotEmpty() }
    }

    companion object {
        const val CONVERSATIONS_URL = "https://messenger.chatapp.example/conversations/"
    }
}
