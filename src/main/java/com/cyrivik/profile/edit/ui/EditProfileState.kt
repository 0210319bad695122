/*
 * Closed set of singleton states for the profile edit screen: the starting state, three kinds of
 * dismissal, error cases, deletion progress and navigation prompts.
 */
package com.cyrivik.profile.edit.ui

/**
 * Being sealed, a when over these states needs no else branch.
 */
sealed class EditProfileState {
    object Original : EditProfileState()
    object Dismiss : EditProfileState()
    object DismissAfterAccountDelete : EditProfileState()
    object DismissAfterLogout : EditProfileState()
    object InvalidData : EditProfileState()
    object OperationFailed : EditProfileState()
    object DeleteAccountInProgress : EditProfileState()
    object NoInternetError : EditProfileState()
    object OpenPasswordChangeScreen : EditProfileState()
    object ShowEmailNotConfirmed : EditProfileState()
}
