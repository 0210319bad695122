/*
 * Starts a fresh phone for each test and works the start screens as a user would, with accounts
 * and calendars made beforehand through the stub server. Checks go through the phone's screen
 * dump, its current activity and activity list, and in some tests the server's data or the session
 * store. Tests that open links, notifications or account manager intents check where the app lands
 * and what it keeps once sign-in is done.
 */
package com.cyrivik.main.activities

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.cyrivik.R
import com.cyrivik.activity.NOTIFICATION_CALENDAR_UPDATE
import com.cyrivik.auth.SessionManager
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.people.data.MemberApiService
import com.cyrivik.calendar.people.data.entity.MemberPermissions
import com.cyrivik.calendar.people.data.model.CreateMemberBody
import com.cyrivik.calendar.people.data.model.ShareCalendarToUserBody
import com.cyrivik.main.fragment.LoginFragment
import com.cyrivik.phone.Phone
import com.cyrivik.user.model.api.Permissions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs of the program's start, from the launcher: guest, sign-in, sign-out, tabs, links. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    /**
     * Set by start; each test must call start before any other helper.
     */
    private lateinit var phone: Phone

    @After
    fun close() {
        // Cleared so the email set by the social login test does not reach later tests.
        System.clearProperty("social.email")
        phone.close()
    }

    private fun start() = Phone.start().also { phone = it }

    /**
     * Returns the signed-up account, so tests can use its user id.
     */
    private fun signUpAnn() = runBlocking { phone.api.signUp("ann@example.com") }

    /** Bob, signed up, and his public calendar "Choir". */
    private fun bobsPublicChoir() = runBlocking {
        phone.api.signUp("bob@example.com")
        // Made as Bob, since his sign-up leaves the stub speaking as him; the created calendar is
        // returned for its id.
        phone.api.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Choir", visibility = "public"))
    }

    private fun logIn(email: String, password: String) {
        // Goes from the intro to the guest screen's Log in tab before typing, so this helper only
        // works from the first screen.
        phone.tap("Get started")
        phone.tab("Log in")
        phone.type("edit_text_email_login", email)
        phone.type("edit_text_password_login", password)
        phone.tap("btn_confirm")
    }

    /**
     * The screen dump is the failure message, so a wrong screen shows what was on it.
     */
    private fun assertOn(activity: Class<*>) = assertEquals(phone.screen(), activity, phone.activity.javaClass)

    private fun assertShows(text: String) = assertTrue(phone.screen(), phone.screen().contains(text))

    @Test
    fun firstStartShowsTheIntroThenTheGuestsCalendars() {
        start()
        bobsPublicChoir()
        // Bob's calendar is made before the first tap, so the guest screen can list it.
        assertOn(IntroActivity::class.java)
        phone.tap("Get started")
        assertOn(GuestActivity::class.java)
        assertShows("[Explore]")
        assertShows("\"Choir\"")
    }

    @Test
    fun backFromACalendarShowsOnlyTheTabItWasOpenedFrom() {
        start()
        bobsPublicChoir()
        phone.tap("Get started")
        phone.tab("Log in")
        phone.tab("Explore")
        phone.tap("Choir")
        phone.back()
        // The trailing newline ends the match, so no other fragment may follow ExploreFragment in
        // the dump.
        assertShows("fragments: GuestExploreFragment > ExploreFragment\n")
    }

    @Test
    fun registerOpensTheMainScreen() {
        start()
        phone.tap("Get started")
        phone.tab("Register")
        phone.type("edit_text_full_name", "Ann Smith")
        phone.type("edit_text_email_login", "ann@example.com")
        phone.type("edit_text_password_login", "secret1")
        phone.tap("btn_confirm")
        assertOn(MainActivity::class.java)
        assertShows("\"Ann Smith\"")
    }

    @Test
    fun logInWithEmailAndPassword() {
        start()
        signUpAnn()
        logIn("ann@example.com", "secret1")
        assertOn(MainActivity::class.java)
        // The intro and guest screens are finished, leaving only the main screen.
        assertEquals(listOf(MainActivity::class.java), phone.activities.map { it.javaClass })
    }

    @Test
    fun aWrongPasswordIsRefused() {
        start()
        signUpAnn()
        logIn("ann@example.com", "wrong1")
        // A refused log-in keeps the guest screen and shows the error text.
        assertOn(GuestActivity::class.java)
        assertShows("Wrong email or password.")
    }

    @Test
    fun anEmptyPasswordIsNotSent() {
        start()
        signUpAnn()
        logIn("ann@example.com", "")
        // The empty field gets a prompt on the screen.
        assertShows("Please enter your password")
    }

    @Test
    fun resetPasswordSendsTheMail() {
        start()
        signUpAnn()
        phone.tap("Get started")
        phone.tab("Log in")
        phone.tap("Forgot password")
        phone.type("edit_text_email_login", "ann@example.com")
        phone.tap("OK")
        // The confirmation appears after a reset request for a known account.
        assertShows("We sent you an email to reset your password.")
    }

    @Test
    fun socialLoginThroughTheStandIns() {
        // The login layout has no social buttons: the screen's contract is called as they would.
        System.setProperty("social.email", "ann@example.com")
        start()
        signUpAnn()
        phone.tap("Get started")
        phone.tab("Log in")
        // Called straight on the fragment; settle then runs the work it posts before the check.
        phone.fragment<LoginFragment>()!!.loginWithGooglePlus()
        phone.settle()
        assertOn(MainActivity::class.java)
    }

    @Test
    fun signOutFromTheSettingsLeadsToLogIn() {
        start()
        signUpAnn()
        logIn("ann@example.com", "secret1")
        phone.tab("Me")
        phone.menu("Settings")
        phone.tap("Log out")
        assertOn(GuestActivity::class.java)
        assertShows("[Log in]")
        // The session store must hold no user id after logging out.
        assertNull(SessionManager.getInstance(phone.app).accountUserId)
    }

    @Test
    fun theMainScreensTabs() {
        start()
        signUpAnn()
        logIn("ann@example.com", "secret1")
        // Each tab maps to the fragment chain the dump must show after tapping it, outermost
        // first.
        mapOf(
            "Requests" to "RequestsFragment > AllRequestsFragment",
            "Chat" to "ChatFragment",
            "Alerts" to "AlertsFragment",
            "Me" to "ProfileNavigatorFragment > MyProfileFragment",
            "Community" to "CommunityNavigatorFragment > CommunityFoldersFragment"
        ).forEach { (tab, fragments) ->
            phone.tab(tab)
            assertShows("fragments: $fragments")
        }
    }

    @Test
    fun aLinkThatNeedsASessionContinuesAfterLogIn() {
        start()
        val choir = bobsPublicChoir()
        val ann = signUpAnn()
        // Opened while signed out: the guest screen asks for a log-in, and the follow is expected
        // to complete after it.
        phone.openLink("cyrivik://open?follow=true&calendarId=${choir.calendarId}")
        assertOn(GuestActivity::class.java)
        assertShows("[Log in]")
        phone.type("edit_text_email_login", "ann@example.com")
        phone.type("edit_text_password_login", "secret1")
        phone.tap("btn_confirm")
        assertOn(MainActivity::class.java)
        assertTrue(phone.fragment<CommunityFragment>() != null)
        val mine = runBlocking { phone.api.create(CalendarApiService::class.java).getMyCalendars(ann.userId, true, null).await() }
        // The followed calendar must be among Ann's calendars on the server, not only on the
        // screen.
        assertTrue(mine.any { it.calendarId == choir.calendarId })
    }

    // The rules the jobs rest on.

    @Test
    fun aNotificationOpensItsCalendarOnTheMainScreen() {
        start()
        val choir = bobsPublicChoir()
        signUpAnn()
        logIn("ann@example.com", "secret1")
        // Launched while signed in, the splash screen must hand off to a single main screen that
        // opens the calendar named by calendarId.
        phone.launch(Intent(phone.app, SplashActivity::class.java)
            .putExtra("notificationType", NOTIFICATION_CALENDAR_UPDATE)
            .putExtra("calendarId", choir.calendarId))
        assertEquals(listOf(MainActivity::class.java), phone.activities.map { it.javaClass })
        assertTrue(phone.fragment<CommunityFragment>() != null)
        assertShows("Choir")
    }

    @Test
    fun aChatLinkOpensTheConversationOnTheChatTab() {
        start()
        signUpAnn()
        logIn("ann@example.com", "secret1")
        phone.openLink("cyrivik://open?redirectToChatFlow=true&conversationId=c42")
        assertEquals(listOf(MainActivity::class.java), phone.activities.map { it.javaClass })
        assertShows("[Chat]")
        val url = shadowOf(phone.activity.findViewById<WebView>(R.id.content_webview)).lastLoadedUrl
        // The chat page URL must carry the conversation id followed by a token query whose value
        // is not empty.
        assertTrue(url, url.contains("c42?token=") && !url.endsWith("token="))
    }

    @Test
    fun anInvitationLinkPrefillsTheSignInItLeadsTo() {
        start()
        // The email is URL-encoded, with %40 for @; the link starts on the intro screen.
        phone.openLink("cyrivik://open?setOrganization=true&organizationId=o1&email=ann%40example.com&userName=Ann")
        assertOn(IntroActivity::class.java)
        phone.tap("Get started")
        assertOn(GuestActivity::class.java)
        assertShows("[Log in]")
        // The decoded email fills the log-in field.
        assertShows("edit_text_email_login \"ann@example.com\"")
    }

    @Test
    fun anUnknownEmailOffersToRegisterWithIt() {
        start()
        phone.tap("Get started")
        phone.tab("Register")
        phone.tab("Log in")
        phone.type("edit_text_email_login", "zed@example.com")
        phone.type("edit_text_password_login", "secret1")
        phone.tap("btn_confirm")
        // For an unknown account, the snackbar's action switches to Register and keeps the typed
        // email.
        phone.tap("snackbar_action")
        assertShows("[Register]")
        assertShows("edit_text_email_login \"zed@example.com\"")
    }

    @Test
    fun signInAskedByTheAccountManagerAnswersIt() {
        start()
        signUpAnn()
        var answer: Bundle? = null
        // A local binder stub records the bundle passed to onResult; the other callbacks are
        // ignored.
        val response = AccountAuthenticatorResponse(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) {
                answer = value
            }
            override fun onRequestContinued() {}
            override fun onError(errorCode: Int, errorMessage: String) {}
        })
        // The response in the intent ties this log-in to an account manager request.
        phone.launch(Intent(phone.app, GuestActivity::class.java).putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response))
        phone.type("edit_text_email_login", "ann@example.com")
        phone.type("edit_text_password_login", "secret1")
        phone.tap("btn_confirm")
        assertOn(MainActivity::class.java)
        assertEquals("com.cyrivik.account", answer?.getString(AccountManager.KEY_ACCOUNT_TYPE))
        // The answer carries the app's account type and a non-empty auth token.
        assertTrue(answer?.getString(AccountManager.KEY_AUTHTOKEN)?.isNotEmpty() == true)
    }

    @Test
    fun backLeavesATabsInnerScreenFirst() {
        start()
        signUpAnn()
        logIn("ann@example.com", "secret1")
        phone.tab("Me")
        phone.menu("Settings")
        // The first back leaves Settings for the tab's root screen; the second finishes the last
        // activity.
        phone.back()
        assertShows("fragments: ProfileNavigatorFragment > MyProfileFragment")
        phone.back()
        assertTrue(phone.activities.isEmpty())
    }

    @Test
    fun anInvitationShowsOnTheAlertsTab() {
        start()
        signUpAnn()
        runBlocking {
            phone.api.signUp("bob@example.com")
            // Made as Bob, since his sign-up changed whose token the stub sends.
            val crew = phone.api.create(CalendarApiService::class.java).createCalendar(CalendarApiModel(name = "Crew", visibility = "private")).calendarId!!
            val members = phone.api.create(MemberApiService::class.java)
            // Ann is made a member for Crew first; that member is then added to the calendar with
            // view rights.
            val ann = members.createMember(CreateMemberBody(crew, "ann@example.com", "Ann", Permissions(canView = true))).await()
            members.addMemberToCalendar(ShareCalendarToUserBody(crew, ann.memberId, MemberPermissions(canView = true))).await()
        }
        logIn("ann@example.com", "secret1")
        // After log-in, the invitation marks the Alerts tab as new.
        assertShows("Alerts (new)")
    }
}
