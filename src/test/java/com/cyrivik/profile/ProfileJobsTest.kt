/*
 * End-to-end tests of the profile, settings and organisation screens. Each test first calls
 * signIn, which starts a fresh Phone, registers Ann and Bob on the stub server with raw HTTP
 * calls, and logs Ann in through the login screen. Each test then drives the screens by target
 * name. It checks the results in two places: on the views, through text, error and shown, and on
 * the server, through calls made with the token the app stored for Ann. close in @After uses
 * phone, so every test has to reach signIn before anything else can fail.
 */
package com.cyrivik.profile

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.cyrivik.auth.SessionManager
import com.cyrivik.chat.ui.fragment.ChatFragment
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.ui.webview.VideoAdvancedWebview
import com.cyrivik.main.activities.GuestActivity
import com.cyrivik.main.activities.MainActivity
import com.cyrivik.organisations.OrganisationsActivity
import com.cyrivik.phone.Phone
import com.cyrivik.profile.others.ui.OtherUserProfileActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * The profile, settings and organisation jobs, each from the program's start on the phone, with
 * accounts made through the stub server. The screen is tall so that every settings row shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class ProfileJobsTest {

    private lateinit var phone: Phone
    /**
     * The user ids the stub returned when each account was registered.
     */
    private lateinit var ann: String
    private lateinit var bob: String

    @After
    fun close() = phone.close()

    // Signed-in jobs

    @Test
    fun myProfileShowsTheAccountAsTheServerHasIt() {
        signIn()
        // The server copy is changed before Me opens, so the tab can only show these values if it
        // loads them from the server.
        call("PUT", "/accounts/$ann", """{"name":"Ann Lee","contact":{"phoneNumber":"+1 555 0100"}}""", annToken())
        phone.tab("Me")
        assertEquals("Ann Lee", text("name"))
        assertEquals("ann@example.com", text("email"))
        assertEquals("+1 555 0100", text("phone_number"))
    }

    @Test
    fun editProfileRefusesABadPhoneAndAnEmptyNameThenSavesWithAGalleryPhoto() {
        signIn()
        phone.tab("Me")
        phone.menu("Edit")
        phone.type("name", " ")
        phone.type("phone_number", "call me")
        phone.menu("Save")
        // A single Save reports both bad fields at once.
        assertTrue(shown("name_error") && shown("phone_error"))
        assertEquals("Some of the data is invalid.", text("snackbar_text"))

        val picked = jpeg(400, 300)
        // The gallery pick returns the file Uri of a 400×300 JPEG; every other outside intent gets
        // null.
        phone.otherApps = { if (it.action == Intent.ACTION_PICK) Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked))) else null }
        phone.tap("avatar_edit_overlay")
        phone.tap("Choose from gallery")
        // Grants the permission request that choosing the gallery brings up.
        phone.answerPermissions(true)
        phone.type("name", "Ann Lee")
        phone.type("phone_number", "+44 20 7946 0000")
        phone.menu("Save")

        assertEquals("Ann Lee", text("name"))
        val account = account()
        assertEquals("Ann Lee", account["name"].asString)
        assertEquals("+44 20 7946 0000", account["contact"].asJsonObject["phoneNumber"].asString)
        // The 400×300 source must come back square, which shows it was cropped before upload.
        assertSquarePhoto(account["imageLink"].asString)
    }

    @Test
    fun aCameraPhotoIsTakenThroughTheFileProviderThenCroppedAndUploaded() {
        signIn()
        phone.tab("Me")
        phone.menu("Edit")
        // The lambda stores the Uri the app handed to the camera, so the check below can see where
        // the photo was written.
        var output: Uri? = null
        phone.otherApps = { intent ->
            if (intent.action == MediaStore.ACTION_IMAGE_CAPTURE) {
                output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
                // Acts like a camera app: it writes a 300×500 JPEG into the app's EXTRA_OUTPUT Uri
                // and returns an empty result, because the photo is already in that file.
                phone.app.contentResolver.openOutputStream(output!!)!!.use { jpeg(300, 500).inputStream().copyTo(it) }
                Instrumentation.ActivityResult(Activity.RESULT_OK, Intent())
            } else null
        }
        phone.tap("avatar_edit_overlay")
        phone.tap("Take a photo")
        phone.answerPermissions(true)
        phone.menu("Save")

        assertEquals("content://com.cyrivik.fileProvider/images", output.toString().substringBeforeLast('/'))
        assertSquarePhoto(account()["imageLink"].asString)
    }

    @Test
    fun changePasswordRefusesAWrongCurrentOneThenChangesIt() {
        signIn()
        openSettings()
        phone.tap("btn_change_password")
        phone.type("old_password_input", "wrong1")
        phone.type("new_password_input", "secret2")
        phone.type("confirm_new_password_input", "secret2")
        phone.tap("change_password_button")
        // A wrong current password marks its field and also shows a snackbar.
        assertEquals("This field is invalid", error("old_password_container"))
        assertEquals("The current password is wrong.", text("snackbar_text"))

        phone.type("old_password_input", "secret1")
        phone.tap("change_password_button")
        assertEquals("Password changed.", text("snackbar_text"))
        // Moves the main looper's clock forward 4 seconds so delayed work runs. After that the
        // settings row is visible again.
        waitFor(Duration.ofSeconds(4))
        assertTrue(shown("btn_change_password"))
        // The new password logs in and the old one is refused with 403, so the change reached the
        // server.
        assertEquals(200, login("ann@example.com", "secret2").first)
        assertEquals(403, login("ann@example.com", "secret1").first)
    }

    @Test
    fun changePasswordCanBeSentAgainAfterTheConnectionFailed() {
        signIn()
        openSettings()
        phone.tap("btn_change_password")
        phone.type("old_password_input", "secret1")
        phone.type("new_password_input", "secret2")
        phone.type("confirm_new_password_input", "secret2")
        // The stub is stopped before the tap, so the request fails at the connection rather than
        // with an HTTP error.
        phone.server.stop()
        phone.tap("change_password_button")
        assertEquals("Network error. Please try again.", text("snackbar_text"))
        // The button is clickable again, so the same form can be sent a second time.
        assertTrue(phone.view("change_password_button").isClickable)
    }

    @Test
    fun changePasswordReportsAMismatchThenSpacesThenATooShortOneAndSendsNothing() {
        signIn()
        openSettings()
        phone.tap("btn_change_password")
        phone.type("old_password_input", "secret1")
        phone.type("new_password_input", "abc")
        phone.type("confirm_new_password_input", "abd")
        phone.tap("change_password_button")
        // abc vs abd: the mismatch is reported on the confirm field.
        assertEquals("The passwords don't match", error("confirm_new_password_container"))
        phone.type("new_password_input", "abcdef ")
        phone.type("confirm_new_password_input", "abcdef ")
        phone.tap("change_password_button")
        // With matching passwords that end in a space, the space error is shown on the new field
        // and the confirm error is cleared.
        assertEquals("The password can't contain spaces", error("new_password_container"))
        assertNull(error("confirm_new_password_container"))
        phone.type("new_password_input", "abc")
        phone.type("confirm_new_password_input", "abc")
        phone.tap("change_password_button")
        // With matching passwords of three characters, the length rule fails.
        assertEquals("The password must have at least 6 characters", error("new_password_container"))
        // The old password still works, so none of the three attempts was sent.
        assertEquals(200, login("ann@example.com", "secret1").first)
    }

    @Test
    fun settingsSendLocationAccessAndPushNotificationsToTheServer() {
        signIn()
        openSettings()
        assertEquals("Off", text("location_access_chevron"))
        phone.tap("location_access_section")
        phone.answerPermissions(true)
        assertEquals("On", text("location_access_chevron"))
        // Granting the permission turns the row on and is also saved in the account's settings on
        // the server.
        assertEquals(true, account()["settings"].asJsonObject["enableLocationTracking"].asBoolean)

        assertEquals("On", text("push_notifications_status"))
        phone.tap("push_notifications_section")
        // external lists the intents the app sent outside itself; the row opens the system's
        // notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, phone.external.last().action)
        // Notifications are switched off at the system level. leaveAndReturn then lets the screen
        // read the new state when it comes back.
        shadowOf(phone.app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        phone.leaveAndReturn()
        assertEquals("Off", text("push_notifications_status"))
        assertTrue(shown("warning_push_notifications_description"))
        // The refreshed state is also sent to the server.
        assertEquals(false, account()["settings"].asJsonObject["receivePushNotifications"].asBoolean)
    }

    @Test
    fun signOutEndsTheSessionOnTheServerToo() {
        signIn()
        val token = annToken()
        openSettings()
        phone.tap("btn_logout")
        assertTrue(phone.activity is GuestActivity)
        assertNull(SessionManager.getInstance(phone.app).getAuthToken())
        // The token saved before logout is now refused, so logout ended the session on the server
        // and not only on the phone.
        assertEquals(401, call("GET", "/accounts/$ann", token = token).first)
    }

    @Test
    fun deleteAccountAfterConfirmation() {
        signIn()
        openSettings()
        phone.tap("btn_delete_account")
        // Taps the second view on screen with this text, skipping the first match.
        phone.tap("Delete account#2")
        assertTrue(phone.activity is GuestActivity)
        // The deleted account can no longer log in.
        assertEquals(401, login("ann@example.com", "secret1").first)
    }

    @Test
    fun anotherUsersProfileOffersCallEmailChatAndOneReport() {
        signIn()
        // Bob sets his phone and email, makes both public, and authorises the change with his own
        // login token.
        call("PUT", "/accounts/$bob", """{"name":"Bob","contact":{"phoneNumber":"+1 555 0199"},"privacy":{"email":true,"phoneNumber":true}}""", login("bob@example.com", "secret1").second)
        openProfileOf(bob)
        assertEquals("Bob", text("name"))

        phone.tap("+1 555 0199")
        // Tapping the number sends a tel: Uri to another app.
        assertEquals(Uri.fromParts("tel", "+1 555 0199", null), phone.external.last().data)
        phone.tap("bob@example.com")
        assertEquals(Uri.fromParts("mailto", "bob@example.com", null), phone.external.last().data)

        phone.menu("Report")
        phone.type("Why are you reporting this person?", "spam")
        phone.tap("Report")
        assertEquals("Thank you. Your report was sent.", text("snackbar_text"))
        // Reporting the same person a second time is refused.
        phone.menu("Report")
        phone.type("Why are you reporting this person?", "spam")
        phone.tap("Report")
        assertEquals("You already reported this person.", text("snackbar_text"))

        phone.menu("Open chat")
        // Asks the stub for the conversation between Ann and Bob; the chat's web view URL has to
        // contain that id.
        val conversation = json(call("POST", "/live/conversations", """{"users":["$bob"]}""", annToken()).second)["conversationId"].asString
        assertTrue(phone.activity is MainActivity)
        // Finds the chat web view inside ChatFragment's view. Each !! fails the test if a step is
        // missing.
        val chat = phone.fragment<ChatFragment>()!!.requireView().findViewById<VideoAdvancedWebview>(com.cyrivik.R.id.web_view_chat)!!.webView!!
        assertTrue(chat.url!!.contains("/conversations/$conversation"))
    }

    @Test
    fun theProfileOfADeletedAccountIsNotAvailable() {
        signIn()
        // Bob deletes his own account, so Ann opens the profile of an account that no longer
        // exists.
        call("DELETE", "/accounts/$bob", token = login("bob@example.com", "secret1").second)
        openProfileOf(bob)
        assertTrue(shown("empty_profile_message"))
        // shown is also false when no view matches the name.
        assertFalse(shown("name"))
    }

    @Test
    fun organisationsAreListedAndOneIsSwitchedTo() {
        signIn()
        openSettings()
        phone.tap("Switch organisation")
        assertTrue(phone.activity is OrganisationsActivity)
        phone.tap("example.com")
        phone.menu("Save")
        assertTrue(phone.activity is MainActivity)
        // The first organisation in the server's list is now marked as selected.
        assertTrue(organisations()[0].asJsonObject["isSelected"].asBoolean)

        phone.tab("Me")
        phone.menu("Settings")
        phone.tap("Switch organisation")
        // Saving without choosing another organisation changes nothing and shows a message.
        phone.menu("Save")
        assertEquals("You already use the selected organisation.", text("snackbar_text"))
    }

    @Test
    fun aDeepLinkSetsTheOrganisation() {
        signIn()
        // The link sets the organisation without any screen being used.
        phone.openLink("cyrivik://open?setOrganization=true&organizationId=example.com")
        assertTrue(phone.activity is MainActivity)
        assertTrue(organisations()[0].asJsonObject["isSelected"].asBoolean)
    }

    // The phone and the stub

    /** Ann and Bob registered on the stub; Ann signed in through the login screen. */
    private fun signIn() {
        // Each test gets a new phone, so nothing carries over from one test to the next.
        phone = Phone.start()
        // Both accounts exist on the stub before Ann logs in. Bob's id is used by the profile
        // tests.
        ann = register("ann@example.com", "Ann")
        bob = register("bob@example.com", "Bob")
        phone.tap("Get started")
        phone.tab("Log in")
        phone.type("edit_text_email_login", "ann@example.com")
        phone.type("edit_text_password_login", "secret1")
        phone.tap("btn_confirm")
        // Under load, the login's answer may come after the phone looked settled.
        val until = System.currentTimeMillis() + 10_000
        // Settles for up to 10 seconds and does not fail here; if the main screen never appears, a
        // later step fails instead.
        while (phone.activity !is MainActivity && System.currentTimeMillis() < until) phone.settle()
        // The main screen asks for the location once.
        runCatching { phone.answerPermissions(false) }
    }

    private fun openSettings() {
        phone.tab("Me")
        phone.menu("Settings")
    }

    /** As the calendar's helpers list and the alerts open it. */
    private fun openProfileOf(userId: String) {
        // Opens Bob's profile with his id as the userId extra. This needs the current activity to
        // be a LifecycleOwner.
        router.push(phone.activity as LifecycleOwner, OtherUserProfileActivity::class) { putString("userId", userId) }
        phone.settle()
    }

    /**
     * Every account gets the password secret1. Returns the userId from the stub's answer.
     */
    private fun register(email: String, name: String) =
        json(call("POST", "/auth/register", """{"email":"$email","password":"secret1","name":"$name","hasAcceptedLatestTerms":true}""").second)["userId"].asString

    /**
     * Returns the HTTP status together with the login token; the token is null for any status
     * other than 200.
     */
    private fun login(email: String, password: String): Pair<Int, String?> =
        call("POST", "/auth/login", """{"email":"$email","password":"$password"}""").let {
            it.first to if (it.first == 200) json(it.second)["loginToken"].asString else null
        }

    /**
     * The token the app stored at login; it is null after logout.
     */
    private fun annToken() = SessionManager.getInstance(phone.app).getAuthToken()

    private fun account() = json(call("GET", "/accounts/$ann", token = annToken()).second)

    private fun organisations() = JsonParser.parseString(call("GET", "/users/$ann/organizations", token = annToken()).second).asJsonArray

    /**
     * Sends a raw request to the stub through phone.api; callers use the result as a (status,
     * body) pair.
     */
    private fun call(method: String, path: String, body: String? = null, token: String? = null) = phone.api.call(method, path, body, token)

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /**
     * Every call writes the same cache file, so a new picture replaces the previous one.
     */
    private fun jpeg(width: Int, height: Int): File = File(phone.app.cacheDir, "picture.jpg").apply {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The uploaded photo is a JPEG cropped to a square. */
    private fun assertSquarePhoto(url: String) {
        // Downloads the uploaded image from the link the server stored.
        val bytes = URL(url).openStream().use { it.readBytes() }
        val photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Square means the smaller side equals the larger, so 300×300 passes and 400×300 fails.
        assertEquals(minOf(photo.width, photo.height).toLong(), maxOf(photo.width, photo.height).toLong())
        assertTrue(photo.width in 100..400)
    }

    /**
     * Throws ClassCastException when the target is not a TextView.
     */
    private fun text(target: String) = (phone.view(target) as android.widget.TextView).text.toString()

    /**
     * Returns null when the field shows no error.
     */
    private fun error(target: String) = (phone.view(target) as com.google.android.material.textfield.TextInputLayout).error?.toString()

    /**
     * False for a view that is gone or invisible, and also when phone.view throws because nothing
     * matches.
     */
    private fun shown(target: String) = runCatching { phone.view(target).visibility == View.VISIBLE }.getOrDefault(false)

    private fun waitFor(duration: Duration) {
        // idleFor runs the tasks posted with delays up to the new time; settle then lets the
        // screen catch up.
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        phone.settle()
    }
}
