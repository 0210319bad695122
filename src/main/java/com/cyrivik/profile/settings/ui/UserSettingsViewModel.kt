/*
 * Holds the settings screen's state: the three toggles, whether the primary email is confirmed,
 * and a one-shot screen state that the fragment consumes and resets. refreshSettings reads the
 * toggle values fresh from the notification and location repositories and from the shared
 * preferences. Writes go through use cases or the repository in viewModelScope, and both setting
 * writes are followed by refreshSettings. Failures never escape a coroutine: tryWithErrorHandling
 * turns them into NoInternetError or OperationFailed.
 */
package com.cyrivik.profile.settings.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrivik.R
import com.cyrivik.common.dependencies.locationRepository
import com.cyrivik.common.dependencies.notificationsRepository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.main.repositories.KEY_SHARED_PREFS_LAYOUT_SIZE
import com.cyrivik.main.repositories.SHARED_PREFS_LAYOUT_SIZE_LARGE
import com.cyrivik.main.repositories.SHARED_PREFS_LAYOUT_SIZE_NORMAL
import com.cyrivik.main.usecases.GetMemoryUserIdUseCase
import com.cyrivik.main.usecases.LogoutUseCase
import com.cyrivik.main.usecases.SetLocationTrackingPreferencesUseCase
import com.cyrivik.profile.edit.ui.EditProfileState
import com.cyrivik.profile.own.GetPrimaryEmailConfirmedUseCase
import com.cyrivik.profile.settings.UserSettings
import com.cyrivik.settings.usecase.DeleteAccountUseCase
import com.cyrivik.user.auth.model.api.AccountSettings
import com.cyrivik.user.model.User
import java.net.UnknownHostException
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * The account's settings. Push notifications and location access are the system's: the app sends
 * them to the server when it comes to the foreground (BaseApp) and after a location permission
 * answer. Large text is the layout size the server last answered, kept in the shared preferences;
 * its toggle is sent with putAccountSettings. Screen outcomes reuse the edit-profile states.
 */
class UserSettingsViewModel(app: Application) : AndroidViewModel(app) {

    private val getMemoryUserIdUseCase = GetMemoryUserIdUseCase(userRepository)
    private val getPrimaryEmailConfirmedUseCase = GetPrimaryEmailConfirmedUseCase(userRepository)
    private val logoutUseCase = LogoutUseCase(userRepository)
    private val deleteAccountUseCase = DeleteAccountUseCase(userRepository)

    /**
     * Null until the first refreshSettings, which the fragment calls in onResume.
     */
    private val mUserSettings = MutableLiveData<UserSettings>()
    val userSettings: LiveData<UserSettings> = mUserSettings

    /**
     * Starts true, so the password screen can open before the server answers; a failed check
     * leaves it true.
     */
    private val mIsPrimaryEmailConfirmed = MutableLiveData(true)
    val isPrimaryEmailConfirmed: LiveData<Boolean> = mIsPrimaryEmailConfirmed

    /**
     * Original means there is nothing to show; any other value stays set until onStateHandled.
     */
    private val mScreenState = MutableLiveData<EditProfileState>(EditProfileState.Original)
    val screenState: LiveData<EditProfileState> = mScreenState

    init {
        viewModelScope.launch {
            tryWithErrorHandling { mIsPrimaryEmailConfirmed.value = getPrimaryEmailConfirmedUseCase.execute() }
        }
    }

    fun getLocalTimezone(): String = TimeZone.getDefault().id

    /**
     * Reads the settings again, e.g. when the screen is back from the system's settings.
     */
    fun refreshSettings() {
        val layoutSize = getApplication<Application>()
            .getSharedPreferences(getApplication<Application>().getString(R.string.shared_pref_file_key), Context.MODE_PRIVATE)
            .getInt(KEY_SHARED_PREFS_LAYOUT_SIZE, SHARED_PREFS_LAYOUT_SIZE_NORMAL)
        mUserSettings.value = UserSettings(
            pushNotificationsEnabled = notificationsRepository.areNotificationsEnabled(),
            locationAccessEnabled = locationRepository.isLocationPermissionGranted() && locationRepository.isLocationEnabled(),
            largeTextEnabled = layoutSize == SHARED_PREFS_LAYOUT_SIZE_LARGE
        )
    }

    /**
     * Sends location tracking as the system now allows it.
     */
    fun onLocationPermissionResult() {
        // Without an in-memory user id nothing is sent and the toggles are not read again.
        val userId = getMemoryUserIdUseCase.execute() ?: return
        viewModelScope.launch {
            tryWithErrorHandling { SetLocationTrackingPreferencesUseCase(locationRepository).execute(userId) }
            // Runs after success or after a handled failure, since tryWithErrorHandling does not
            // rethrow.
            refreshSettings()
        }
    }

    fun onLargeTextClick() {
        // Nothing happens before the settings are loaded. The size sent is the opposite of the
        // shown toggle: a shown large size sends normal, and a shown normal size sends large.
        val large = userSettings.value?.largeTextEnabled ?: return
        saveSettings(User.Settings(layoutSize = if (large) SHARED_PREFS_LAYOUT_SIZE_NORMAL else SHARED_PREFS_LAYOUT_SIZE_LARGE))
    }

    fun onChangePasswordClick() {
        mScreenState.value = if (isPrimaryEmailConfirmed.value == true) {
            EditProfileState.OpenPasswordChangeScreen
        } else {
            EditProfileState.ShowEmailNotConfirmed
        }
    }

    fun onLogout() {
        logoutUseCase.execute {
            // postValue, unlike setting value, may be called from any thread.
            mScreenState.postValue(EditProfileState.DismissAfterLogout)
        }
    }

    fun onDeleteAccount() {
        // Set before the request, so the fragment disables the view at once. It is replaced by
        // DismissAfterAccountDelete after success, or by an error state after failure.
        mScreenState.value = EditProfileState.DeleteAccountInProgress
        viewModelScope.launch {
            tryWithErrorHandling {
                deleteAccountUseCase.execute()
                mScreenState.value = EditProfileState.DismissAfterAccountDelete
            }
        }
    }

    fun onStateHandled() {
        mScreenState.value = EditProfileState.Original
    }

    private fun saveSettings(settings: User.Settings) {
        val userId = getMemoryUserIdUseCase.execute() ?: return
        viewModelScope.launch {
            tryWithErrorHandling { userRepository.putAccountSettings(userId, AccountSettings(settings)) }
            refreshSettings()
        }
    }

    private suspend fun tryWithErrorHandling(block: suspend () -> Unit) {
        // Catches every Throwable. An unresolvable host counts as no network, and anything else
        // counts as a failed operation.
        try {
            block()
        } catch (t: Throwable) {
            mScreenState.value = if (t is UnknownHostException) EditProfileState.NoInternetError
            else EditProfileState.OperationFailed
        }
    }
}
