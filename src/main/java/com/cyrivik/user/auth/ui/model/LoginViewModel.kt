/*
 * Drives the login screen by running password reset, email/password login and Facebook or Google
 * token login as coroutines on a main-thread scope, with an observable loading flag set around
 * each one. Credential and social logins turn a LoginException into a LoginError posted on
 * LiveData. Reset-password failures go straight to the bound view as an ErrorStatus. After a login
 * that yields a user, the notifications preference is saved for that user id. bindView must be
 * called before results can reach the view, and onCleared cancels all launched work and drops the
 * view.
 */
package com.cyrivik.user.auth.ui.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrivik.auth.providers.AuthProviders
import com.cyrivik.common.dependencies.notificationsRepository
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.utils.plusAssign
import com.cyrivik.main.usecases.SetNotificationsPreferenceUseCase
import com.cyrivik.main.utils.LoginError
import com.cyrivik.user.EmailIsMandatory
import com.cyrivik.user.ResetPasswordUseCase
import com.cyrivik.user.auth.ui.ErrorStatus
import com.cyrivik.user.auth.ui.LoginContract
import com.cyrivik.user.auth.usecases.FacebookLoginUseCase
import com.cyrivik.user.auth.usecases.GoogleLoginUseCase
import com.cyrivik.user.auth.usecases.LoginInput
import com.cyrivik.user.auth.usecases.LoginUseCase
import com.cyrivik.user.auth.usecases.SocialLoginUseCase
import com.cyrivik.user.auth.usecases.SocialLoginUseCaseOutput
import com.cyrivik.user.model.User
import com.cyrivik.user.utils.LoginException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class LoginViewModel(
        app: Application
) : AndroidViewModel(app), LoginContract.Model {

    //coroutine integration:
    private val viewModelJob = Job()
    /**
     * The scope runs on Main and is a child of viewModelJob, so cancelling that job in onCleared
     * cancels every coroutine launched here.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Set only between bindView and onCleared; calls through it use a safe call and are skipped
     * when no view is bound.
     */
    private var view: LoginContract.View? = null

    private val resetPasswordUseCase: ResetPasswordUseCase = ResetPasswordUseCase(userRepository)
    private val loginUseCase: LoginUseCase = LoginUseCase(userRepository)

    internal val setNotificationsPreferenceUseCase = SetNotificationsPreferenceUseCase(
            userRepository,
            notificationsRepository
    )

    private val socialLoginUseCase = SocialLoginUseCase(userRepository)
    /**
     * Both provider use cases share the single socialLoginUseCase instance.
     */
    internal val facebookProviderUseCase = FacebookLoginUseCase(socialLoginUseCase)
    internal val googleProviderUseCase = GoogleLoginUseCase(socialLoginUseCase)

    /**
     * Starts false and is reset in each operation's finally block, so it clears on failure as well
     * as success.
     */
    private val isLoading: ObservableField<Boolean> = ObservableField(false)
    override fun isLoading() = isLoading

    private val loginError = MutableLiveData<LoginError>()
    fun loginError(): LiveData<LoginError> = loginError

    override fun bindView(view: LoginContract.View) {
        this.view = view
    }

    override fun resetPassword(email: String) {
        uiScope.launch {
            isLoading() += true
            try {
                resetPasswordUseCase.execute(email)
                view?.onResetPasswordSuccessful()
            } catch (ex: Exception) {
                handleException(ex)
            } finally {
                isLoading() += false
            }
        }
    }

    fun loginWithFacebook(lifecycleOwner: LifecycleOwner,
                                  callback: (SocialLoginUseCaseOutput) -> Unit) {
        // Set before the provider is asked for a token, so loading covers the provider's own
        // sign-in flow; it is cleared inside the launched coroutine.
        isLoading.set(true)
        AuthProviders.facebookProvider().provideToken(
            lifecycleOwner
        ) { providerResult, _ ->
            uiScope.launch {
                try {
                    val result = facebookProviderUseCase.execute(providerResult)

                    // The preference is saved only when the result carries a user response, but
                    // the callback receives the result either way.
                    result.userResponse?.let {
                        setNotificationsPreferenceUseCase.execute(it.userId)
                    }

                    callback(result)
                } catch (error: LoginException) {
                    handleLoginException(error)
                } catch (error: Exception) {
                    // Errors other than LoginException are only logged: loginError is not updated
                    // and the callback is not invoked.
                    Timber.e(error)
                } finally {
                    isLoading.set(false)
                }
            }
        }
    }

    fun loginWithGooglePlus(lifecycleOwner: LifecycleOwner,
                                    callback: (SocialLoginUseCaseOutput) -> Unit) {
        // Same flow as the Facebook login, using the Google provider and use case.
        isLoading.set(true)
        AuthProviders.googlePlusProvider().provideToken(
            lifecycleOwner
        ) { providerResult, _ ->
            uiScope.launch {
                try {
                    val result = googleProviderUseCase.execute(providerResult)

                    result.userResponse?.let {
                        setNotificationsPreferenceUseCase.execute(it.userId)
                    }

                    callback(result)
                } catch (error: LoginException) {
                    handleLoginException(error)
                } catch (error: Exception) {
                    Timber.e(error)
                } finally {
                    isLoading.set(false)
                }
            }
        }
    }

    /**
     * LoginException is mapped to a LoginError; any other exception is only logged, and finally
     * resets the loading flag.
     */
    fun loginWithCredentials(email: String, password: String) {
        isLoading.set(true)
        uiScope.launch {
            try {
                val user = loginUseCase.execute(LoginInput(email, password))
                onLoginSuccessful(user)
            } catch (error: LoginException) {
                handleLoginException(error)
            } catch (error: Exception) {
                Timber.e(error)
            } finally {
                isLoading.set(false)
            }
        }
    }

    /**
     * Suspends until the preference is saved, then navigates. The cast needs the bound view to be
     * a LifecycleOwner; otherwise it throws, and under loginWithCredentials that exception is only
     * logged.
     */
    suspend fun onLoginSuccessful(user: User) {
        setNotificationsPreferenceUseCase.execute(user.userId)
        router.continueFromAuth(view as LifecycleOwner)
    }

    fun handleLoginException(error: LoginException) {
        // Each LoginException case maps one-to-one to the LoginError of the same name; setting
        // value is valid here because callers run on the Main dispatcher.
        when (error) {
            LoginException.AlreadyLoggedIn -> loginError.value = LoginError.AlreadyLoggedIn
            LoginException.Unauthorized -> loginError.value = LoginError.Unauthorized
            LoginException.Forbidden -> loginError.value = LoginError.Forbidden
            LoginException.NotFound -> loginError.value = LoginError.NotFound
            LoginException.Failed -> loginError.value = LoginError.Failed
        }
    }

    private fun handleException(ex: Exception) {
        if (ex is HttpException) {
            // Only a 404 reaches the view: for example, 404 shows AccountNotFound, while 500 shows
            // nothing.
            if (ex.code() == 404) {
                view?.showError(ErrorStatus.AccountNotFound)
            }
        } else if (ex is EmailIsMandatory) {
            view?.showError(ErrorStatus.EmailIsMandatory)
        } else {
            // Any other exception, including non-HTTP I/O failures, is reported as NetworkError.
            view?.showError(ErrorStatus.NetworkError)
        }
    }

    override fun onCleared() {
        // Cancelling the job stops in-flight coroutines, and clearing the view afterwards keeps
        // them from calling into it.
        viewModelJob.cancel()
        view = null
    }
}
