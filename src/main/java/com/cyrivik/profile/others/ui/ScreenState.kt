/*
 * Load and report outcomes that the view model posts for the profile screen.
 */
package com.cyrivik.profile.others.ui

sealed class ScreenState {
    object ReportFinished: ScreenState()
    object ReportFailed: ScreenState()
    object ReportAlreadySubmitted: ScreenState()
    object AccountDeleted: ScreenState()
    object GetUserFailed: ScreenState()
}
