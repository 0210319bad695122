/*
 * Each test starts a phone and registers two users of one organisation as fields, so both accounts
 * exist before any step runs. Conversations are created or looked up through the chat service
 * client. The app is then driven until its chat web view is asked to load a page. loadedUrl polls
 * the web view's shadow for the last requested URL, and the test compares that URL with the
 * conversation id the chat service returns. The phone is closed after every test.
 */
package com.cyrivik.chat

import android.webkit.WebView
import com.cyrivik.R
import com.cyrivik.activity.signIn
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.people.data.MemberApiService
import com.cyrivik.calendar.people.data.entity.MemberPermissions
import com.cyrivik.calendar.people.data.model.CreateMemberBody
import com.cyrivik.calendar.people.data.model.ShareCalendarToUserBody
import com.cyrivik.chat.api.ChatApiService
import com.cyrivik.chat.data.model.UsersConversationApiModel
import com.cyrivik.chat.ui.fragment.ChatFragment
import com.cyrivik.phone.Phone
import com.cyrivik.stubs.StubApi
import com.cyrivik.user.model.api.Permissions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/**
 * The chat jobs, from the launcher on the phone: the chat tab's web app (the stub's chat pages),
 * and the calendar and user chats that open a conversation in it. Robolectric's web view shows no
 * page, so the tests read the URL it was asked to load, and the page the stub serves there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ChatJobsTest {
    private val phone = Phone.start()
    private val api = StubApi(phone.server)
    private val chats = api.create(ChatApiService::class.java, main = false)
    /**
     * Both are registered at construction. The later signUp leaves the API acting as the second
     * user, so calls made without setting api.token run as that user.
     */
    private val ann = runBlocking { api.signUp("ann@acme.example") }
    private val bob = runBlocking { api.signUp("bob@acme.example") }

    @After
    fun close() = phone.close()

    /** The URL the chat's web view was last asked to load, once it differs from [previous]. */
    private fun loadedUrl(previous: String? = null): String {
        // Up to 20 settles. A null URL, while the chat fragment is not shown yet, or an unchanged
        // URL both mean keep waiting; giving up reports the current screen.
        repeat(20) {
            val url = phone.fragment<ChatFragment>()?.let { shadowOf(phone.activity.findViewById<WebView>(R.id.content_webview)).lastLoadedUrl }
            if (url != null && url != previous) return url
            phone.settle()
        }
        throw AssertionError("No new chat page loaded:\n" + phone.screen())
    }

    /** Bob's conversation with Ann, as the chat service names it. */
    private suspend fun bobsChatWithAnn() =
        chats.getConversationId(bob.loginToken!!, UsersConversationApiModel(listOf(ann.userId))).conversationId

    @Test
    fun theChatTabShowsTheUsersConversationsAndAGivenOne() = runBlocking {
        // The conversation is made first, so the list page the stub serves already links to it.
        val chat = bobsChatWithAnn()
        phone.signIn("ann@acme.example")
        phone.tab("Chat")
        val list = loadedUrl()
        assertTrue(list, list.startsWith("${phone.url}/conversations/?token="))
        assertTrue(URL(list).readText().contains("/conversations/$chat?token="))

        phone.openLink("cyrivik://open?redirectToChatFlow=true&conversationId=$chat")
        val conversation = loadedUrl(list)
        // The deep link keeps the list URL's token and only inserts the conversation id after
        // /conversations/.
        assertEquals(list.replace("/conversations/", "/conversations/$chat"), conversation)
        // The stub's page titles the conversation with both users' names.
        assertTrue(URL(conversation).readText().contains("<title>bob, ann</title>"))
    }

    @Test
    fun aCalendarsChatButtonOpensItsConversation() = runBlocking {
        // Makes the calendar belong to the first user, who then signs in and sees it in the list.
        api.token = ann.loginToken
        val club = api.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Club", visibility = "private")).calendarId!!
        phone.signIn("ann@acme.example")
        phone.tap("Club")
        phone.tap("toolbar")
        phone.tap("Open chat")
        // A calendar's chat is looked up by the calendar id with the owner's token.
        val chat = chats.getConversationId(ann.loginToken!!, club).conversationId
        assertTrue(loadedUrl().startsWith("${phone.url}/conversations/$chat?token="))
    }

    @Test
    fun aUsersChatOpensTheirConversation() = runBlocking {
        val members = api.create(MemberApiService::class.java)
        // Crew is created while the API acts as the second user. Adding the first user as a member
        // gives them an alert, whose sender's chat must be the one-to-one conversation between the
        // two.
        val crew = api.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Crew", visibility = "private")).calendarId!!
        val member = members.createMember(CreateMemberBody(crew, "ann@acme.example", "Ann", Permissions(canView = true))).await()
        members.addMemberToCalendar(ShareCalendarToUserBody(crew, member.memberId, MemberPermissions(canView = true))).await()
        phone.signIn("ann@acme.example")
        phone.tab("Alerts")
        phone.tap("sender_image")
        phone.menu("Open chat")
        assertTrue(loadedUrl().startsWith("${phone.url}/conversations/${bobsChatWithAnn()}?token="))
    }
}
