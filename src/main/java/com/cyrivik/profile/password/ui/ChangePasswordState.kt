/*
 * Outcomes emitted on the ViewModel's screenState. The fragment maps each to field errors, a
 * snackbar, or closing the screen. The objects carry no data, so the fragment reads field text
 * itself.
 */
package com.cyrivik.profile.password.ui

sealed class ChangePasswordState {
    object Valid : ChangePasswordState()
    object FieldsEmpty : ChangePasswordState()
    object NewPasswordsNotMatching : ChangePasswordState()
    object NewPasswordInvalid : ChangePasswordState()
    object NewPasswordWhitespaces : ChangePasswordState()
    object Dismiss : ChangePasswordState()
    object NoInternetError : ChangePasswordState()
    object ChangePasswordClientError : ChangePasswordState()
    object ChangePasswordServerError : ChangePasswordState()
    object ChangePasswordInvalidError : ChangePasswordState()
}
