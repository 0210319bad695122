/*
 * Checks ChatViewModel directly against a started phone. The model is built with the phone's
 * application and the shared calendar repository, and an observer registered at construction
 * collects every WebViewState it posts, in order. Tests call the model's navigation methods and
 * compare lastLoadedUrl and the collected states.
 */
package com.cyrivik.chat

import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.chat.ui.model.ChatViewModel
import com.cyrivik.chat.ui.model.WebViewState
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.phone.Phone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat web app's rules: back within it, and its calendar pages opened as the app's screens. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    private val phone = Phone.start()
    private val chat = ChatViewModel(phone.app, calendarRepository)
    private val states = mutableListOf<WebViewState>()

    init {
        chat.webViewState.observeForever { states += it }
    }

    @After
    fun close() = phone.close()

    @Test
    fun backLeavesAConversationForTheListThenHandsOverToTheWebView() {
        // A given conversation id is placed after /conversations/, with an empty token.
        chat.loadConversationList("chat7")
        val conversation = chat.lastLoadedUrl
        assertEquals("${phone.url}/conversations/chat7?token=", conversation)
        assertTrue(chat.canGoBack(conversation))
        // From a conversation, back loads the list URL instead of leaving the web view. The list
        // itself cannot go back, so back there posts GoBack.
        chat.goBack(conversation)
        val list = chat.lastLoadedUrl
        assertEquals(WebViewState.LoadUrl("${phone.url}/conversations/?token="), states.last())
        assertFalse(chat.canGoBack(list))
        chat.goBack(list)
        assertEquals(WebViewState.GoBack, states.last())
    }

    @Test
    fun aKnownCalendarsPagesOpenItsScreensOthersStayInTheWebApp() {
        // Runs the insert on a separate thread and joins it, keeping the database write off the
        // main thread.
        Thread { phone.app.database.calendarDao().insert(Calendar("c1", "Club", defaultPermissions = null)) }.apply { start(); join() }
        // Only c1 is stored, so its people and details pages map to app screens, the unknown c2
        // posts nothing, and a conversation URL only becomes lastLoadedUrl.
        chat.interceptUpdatedHistory("${phone.url}/calendars/c1/people")
        chat.interceptUpdatedHistory("${phone.url}/calendars/c1")
        chat.interceptUpdatedHistory("${phone.url}/calendars/c2")
        chat.interceptUpdatedHistory("${phone.url}/conversations/chat9?token=t")
        phone.settle()
        // Compared as a set after settling, since the lookups may post in either order.
        assertEquals(setOf(WebViewState.NavigateToPeopleScreen("c1"), WebViewState.NavigateToCalendarDetails("c1")), states.toSet())
        assertEquals("${phone.url}/conversations/chat9?token=t", chat.lastLoadedUrl)
    }
}
