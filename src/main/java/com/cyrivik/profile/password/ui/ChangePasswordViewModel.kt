/*
 * Drives a change-password screen: three two-way text fields feed a button-enabled flag, and a
 * click validates the fields locally, then runs the password change in a coroutine only if they
 * pass. Every outcome is reported through a single screen-state stream. The clickable flag goes
 * false on click and back to true on each failed validation and each handled error; on success it
 * stays false and the state becomes Dismiss. The enabled flag only emits after observeTextChanges
 * is called. validateFields writes areFieldsValid, which the launched coroutine then reads.
 */
package com.cyrivik.profile.password.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.utils.isValidPasswordLength
import com.cyrivik.common.utils.passwordContainsWhitespaces
import com.cyrivik.profile.password.usecases.ChangePasswordUseCase
import com.cyrivik.user.ChangePasswordClientError
import com.cyrivik.user.ChangePasswordInvalidError
import com.cyrivik.user.ChangePasswordServerError

import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ChangePasswordViewModel : ViewModel() {

    // MARK: - Internal properties
    internal var areFieldsValid = false

    /**
     * Lazy, so the use case and its repository lookup are created only when changePassword first
     * runs, which happens only after a validation that passed.
     */
    private val changePasswordUseCase: ChangePasswordUseCase by lazy {
        ChangePasswordUseCase(userRepository)
    }

    // MARK: - Private properties
    private var mScreenState: MutableLiveData<ChangePasswordState> =
        MutableLiveData()
    val screenState: LiveData<ChangePasswordState> =
        mScreenState

    /**
     * Starts true and is set false on each click, so a view bound to it can block repeated taps
     * until validation fails or a request error is handled.
     */
    private var mChangePasswordButtonClickable: MutableLiveData<Boolean> =
        MutableLiveData(true)
    val changePasswordButtonClickable: LiveData<Boolean> =
        mChangePasswordButtonClickable

    /**
     * Holds no value until observeTextChanges adds its three sources.
     */
    private var mChangePasswordButtonEnabled: MediatorLiveData<Boolean> =
        MediatorLiveData()
    val changePasswordButtonEnabled: LiveData<Boolean> =
        mChangePasswordButtonEnabled

    //region Properties

    var oldPassword = MutableLiveData("")
    /**
     * These fields start as empty strings, so the non-null reads in onChangePasswordClick succeed
     * unless null is set into them.
     */
    var newPassword = MutableLiveData("")
    var newPasswordConfirm = MutableLiveData("")

    //endregion Properties

    // MARK: - Events
    fun onChangePasswordClick() {
        // Disabling the button while a change is processing
        mChangePasswordButtonClickable.value = false
        // Validating the edit texts
        validateFields(
            old = oldPassword.value!!,
            new = newPassword.value!!,
            newConfirmed = newPasswordConfirm.value!!
        )

        // Validation has already run synchronously above, so this coroutine only reads its
        // areFieldsValid result; the field values are read again when the coroutine runs.
        viewModelScope.launch {
            if (areFieldsValid) {
                changePassword(oldPassword.value!!, newPassword.value!!)
            }
        }
    }

    /**
     * A change in any of the three fields recomputes the enabled flag; the sources only deliver
     * while the mediator has an active observer.
     */
    fun observeTextChanges() {
        mChangePasswordButtonEnabled.addSource(oldPassword) {
            onTextChanged()
        }
        mChangePasswordButtonEnabled.addSource(newPassword) {
            onTextChanged()
        }
        mChangePasswordButtonEnabled.addSource(newPasswordConfirm) {
            onTextChanged()
        }
    }

    // MARK: - Internal functions
    internal fun validateFields(
        old: String,
        new: String,
        newConfirmed: String
    ) {
        // The empty check runs before any other rule, so for example "", "abc", "abc" gives
        // FieldsEmpty rather than a mismatch.
        val fieldsArentEmpty = old.isNotEmpty() && new.isNotEmpty() && newConfirmed.isNotEmpty()

        if (fieldsArentEmpty) {
            // The rules run in this order and stop at the first failure: mismatch, then
            // whitespace, then length, so "a b" typed into both new fields reports whitespace and
            // never reaches the length check.
            if (new != newConfirmed) {
                mScreenState.value =
                    ChangePasswordState.NewPasswordsNotMatching
                areFieldsValid = false
                mChangePasswordButtonClickable.value = true

            } else if (passwordContainsWhitespaces(new)) {
                mScreenState.value =
                    ChangePasswordState.NewPasswordWhitespaces
                areFieldsValid = false
                mChangePasswordButtonClickable.value = true

            } else if (!isValidPasswordLength(new)) {
                mScreenState.value =
                    ChangePasswordState.NewPasswordInvalid
                areFieldsValid = false
                mChangePasswordButtonClickable.value = true

            } else {
                // This is the only branch that leaves the button non-clickable, because the
                // request launched afterwards makes it clickable again only on error.
                mScreenState.value =
                    ChangePasswordState.Valid
                areFieldsValid = true
            }
        } else {
            mScreenState.value =
                ChangePasswordState.FieldsEmpty
            areFieldsValid = false
            mChangePasswordButtonClickable.value = true
        }
    }

    /**
     * Runs the block and turns any failure into exactly one error state.
     */
    private suspend fun tryWithErrorHandling(block: suspend () -> Unit) {
        try {
            block()
        } catch (throwable: Throwable) {
            // Throwables that match no other branch are reported as a server error and make the
            // button clickable again; cancellation is passed on.
            when (throwable) {
                is CancellationException -> throw throwable
                is UnknownHostException -> {
                    mScreenState.value =
                        ChangePasswordState.NoInternetError
                    mChangePasswordButtonClickable.value = true
                }
                is ChangePasswordClientError -> {
                    mScreenState.value =
                        ChangePasswordState.ChangePasswordClientError
                    mChangePasswordButtonClickable.value = true
                }
                is ChangePasswordServerError -> {
                    mScreenState.value =
                        ChangePasswordState.ChangePasswordServerError
                    mChangePasswordButtonClickable.value = true
                }
                is ChangePasswordInvalidError -> {
                    mScreenState.value =
                        ChangePasswordState.ChangePasswordInvalidError
                    mChangePasswordButtonClickable.value = true
                }
                else -> {
                    mScreenState.value =
                        ChangePasswordState.ChangePasswordServerError
                    mChangePasswordButtonClickable.value = true
                }
            }
        }
    }

    /**
     * Dismiss is posted only when execute returns without throwing; a thrown error skips it and is
     * mapped by tryWithErrorHandling instead.
     */
    private suspend fun changePassword(oldPassword: String, newPassword: String) {
        tryWithErrorHandling {
            changePasswordUseCase.execute(oldPassword, newPassword)
            mScreenState.value =
                ChangePasswordState.Dismiss
        }
    }

    /**
     * True when at least one field has text, so typing only the old password already gives true; a
     * null value counts as empty.
     */
    private fun onTextChanged() {
        mChangePasswordButtonEnabled.value = !oldPassword.value.isNullOrEmpty() ||
                !newPassword.value.isNullOrEmpty() ||
                !newPasswordConfirm.value.isNullOrEmpty()
    }

    companion object {
        const val MIN_PASSWORD_LENGTH = 6
    }
}
