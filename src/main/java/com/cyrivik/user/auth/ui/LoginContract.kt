/*
 * Pairs a login view, which shows errors and starts each sign-in method, with a model that binds
 * that view, resets passwords and exposes a loading flag.
 */
package com.cyrivik.user.auth.ui

import androidx.databinding.ObservableField

class LoginContract {
    interface View {
        fun showError(status: ErrorStatus)
        fun onResetPasswordSuccessful()
        fun showResetPasswordDialog()
        fun loginWithCredentials()
        fun loginWithGooglePlus()
        fun loginWithFacebook()
    }

    interface Model {
        fun bindView(view: LoginContract.View)
        fun resetPassword(email: String)
        fun isLoading(): ObservableField<Boolean>
    }
}
