package com.cyrivik.stubs

import android.app.Application
import com.cyrivik.user.api.UserApiService
import com.cyrivik.user.auth.model.api.CheckRegistrationRequest
import com.cyrivik.user.auth.model.api.Login
import com.cyrivik.user.auth.model.api.Register
import com.cyrivik.user.auth.model.api.SocialLoginRequest
import com.cyrivik.user.model.api.PasswordChangeApiModel
import com.cyrivik.user.model.api.ReportUserApiModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Accounts through UserApiService, answered the way UserRepository and the use cases read them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountsStubTest {
    private val stub = StubApi()
    private val users = stub.create(UserApiService::class.java)

    @After
    fun stop() = stub.server.stop()

    @Test
    fun signInFailuresCarryTheCodesLoginExceptionMapsFrom() = runBlocking {
        val ann = stub.signUp("ann@acme.example")
        assertEquals(403, users.login(Login("ann@acme.example", "wrong")).code())
        assertEquals(404, users.login(Login("bob@acme.example", "secret1")).code())
        assertTrue(users.deleteAccountAsync(ann.userId).await().isSuccessful)
        assertEquals(401, users.login(Login("ann@acme.example", "secret1")).code())
    }

    @Test
    fun socialSignInTakesTheAccessCodeOnceTheEmailIsRegistered() = runBlocking {
        val code = "google:ann@acme.example"
        assertTrue(users.checkCanRegister(CheckRegistrationRequest(googleAccessCode = code)).body()!!.canRegister)
        users.postRegister(Register("ann@acme.example", "secret1", "Ann", true))
        val check = users.checkCanRegister(CheckRegistrationRequest(googleAccessCode = code)).body()!!
        assertFalse(check.canRegister)
        val user = users.postSocialLogin(SocialLoginRequest(check.accessToken, "google")).body()!!
        assertEquals("ann@acme.example", user.email)
        assertNotNull(user.loginToken)
        assertEquals(403, users.postSocialLogin(SocialLoginRequest("facebook:ann@acme.example", "google")).code())
    }

    @Test
    fun passwordChangeAndReportsAnswerAsTheirUseCasesExpect() = runBlocking {
        val bob = stub.signUp("bob@acme.example")
        stub.signUp("ann@acme.example")
        assertEquals(400, users.changePassword(PasswordChangeApiModel("wrong", "secret2")).code())
        assertTrue(users.changePassword(PasswordChangeApiModel("secret1", "secret2")).isSuccessful)
        assertTrue(users.login(Login("ann@acme.example", "secret2")).isSuccessful)
        assertTrue(users.reportUser(bob.userId, ReportUserApiModel("spam")).isSuccessful)
        assertEquals(429, users.reportUser(bob.userId, ReportUserApiModel("spam")).code())
    }
}
