/*
 * Runs account registration for a sign-up form and publishes the outcome as LiveData.
 * onRegisterSubmit launches a coroutine that registers the user, runs the notifications-preference
 * use case with the new user's id, then posts a RegistrationResult, with isLoading true meanwhile.
 * Each handled RegistrationException subtype maps to its own failure result. All launches share
 * one Job that onCleared cancels.
 */
package com.cyrivik.user.auth.ui.model

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyrivik.common.dependencies.notificationsRepository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.main.usecases.SetNotificationsPreferenceUseCase
import com.cyrivik.user.auth.ui.utils.RegistrationResult
import com.cyrivik.user.auth.usecases.LoginUseCase
import com.cyrivik.user.auth.usecases.RegisterUseCase
import com.cyrivik.user.auth.usecases.RegisterUseCaseInput
import com.cyrivik.user.model.User
import com.cyrivik.user.utils.CannotRegisterException
import com.cyrivik.user.utils.CreateAccountException
import com.cyrivik.user.utils.LoginStepException
import com.cyrivik.user.utils.RegistrationException
import com.cyrivik.user.utils.UnsuccesfulRequestException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class RegisterViewModel: ViewModel() {
    private val job = Job()
    /**
     * The main dispatcher lets the coroutine assign LiveData.value directly, which must happen on
     * the main thread, and the shared job ties every launch to onCleared.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    private val setNotificationsPreferenceUseCase =
        SetNotificationsPreferenceUseCase(userRepository, notificationsRepository)
    private val registrationProcessUseCase = RegisterUseCase(userRepository, LoginUseCase(userRepository))
    private val mRegistrationResult = MutableLiveData<RegistrationResult>()
    val registrationResult: LiveData<RegistrationResult>
        get() = mRegistrationResult

    var userFullName: String? = null
    val isLoading = ObservableField(false)

    fun onRegisterSubmit(fullName: String, email: String, password: String) {
        // async work
        uiScope.launch {
            isLoading.set(true)
            // If the preference step throws a RegistrationException after a successful
            // registration, a failure result is posted. Any other exception escapes this catch and
            // posts no result, but finally still clears the loading flag.
            try {
                val user: User =
                    registrationProcessUseCase.execute(RegisterUseCaseInput(fullName, email, password))
                setNotificationsPreferenceUseCase.execute(user.userId)
                mRegistrationResult.value = RegistrationResult.Success
            } catch (e: RegistrationException) {
                // A RegistrationException of any other subtype matches no branch and leaves the
                // previous result unchanged.
                when (e) {
                    is CannotRegisterException -> {
                        mRegistrationResult.value =
                            RegistrationResult.CannotRegisterFailure
                    }
                    is CreateAccountException -> {
                        mRegistrationResult.value =
                            RegistrationResult.CreateAccountStepFailure
                    }
                    is LoginStepException -> {
                        mRegistrationResult.value =
                            RegistrationResult.LoginStepFailure
                    }
                    is UnsuccesfulRequestException -> {
                        mRegistrationResult.value =
                            RegistrationResult.UnknownRegistrationError
                    }
                }
                Timber.w("Failed when checking if the user can register!}")
            }
            finally {
                // Running in finally resets the flag on success, on failure and on cancellation.
                isLoading.set(false)
            }
        }
    }

    override fun onCleared() {
        // Cancel the coroutines still running in this view model's scope
        job.cancel()
    }
}
