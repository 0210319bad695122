package com.cyrivik.profile.settings.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.main.repositories.SHARED_PREFS_LAYOUT_SIZE_LARGE
import com.cyrivik.main.repositories.SHARED_PREFS_LAYOUT_SIZE_NORMAL
import com.cyrivik.main.usecases.GetMemoryUserIdUseCase
import com.cyrivik.main.usecases.LogoutUseCase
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
 * The stored user's settings; each toggle is sent with putAccountSettings, and the stored user it
 * returns updates userSettings. Screen outcomes reuse the edit-profile states.
 */
class UserSettingsViewModel : ViewModel() {

    private val getMemoryUserIdUseCase = GetMemoryUserIdUseCase(userRepository)
    private val getPrimaryEmailConfirmedUseCase = GetPrimaryEmailConfirmedUseCase(userRepository)
    private val logoutUseCase = LogoutUseCase(userRepository)
    private val deleteAccountUseCase = DeleteAccountUseCase(userRepository)

    val userSettings: LiveData<UserSettings> = liveData {
        val userId = getMemoryUserIdUseCase.execute() ?: return@liveData
        emitSource(userRepository.getUserObservable(userId).map { user ->
            val settings = user?.settings
            UserSettings(
                pushNotificationsEnabled = settings?.receivePushNotifications == true,
                locationAccessEnabled = settings?.enableLocationTracking == true,
                largeTextEnabled = settings?.layoutSize == SHARED_PREFS_LAYOUT_SIZE_LARGE
            )
        })
    }

    private val mIsPrimaryEmailConfirmed = MutableLiveData(true)
    val isPrimaryEmailConfirmed: LiveData<Boolean> = mIsPrimaryEmailConfirmed

    private val mScreenState = MutableLiveData<EditProfileState>(EditProfileState.Original)
    val screenState: LiveData<EditProfileState> = mScreenState

    init {
        viewModelScope.launch {
            tryWithErrorHandling { mIsPrimaryEmailConfirmed.value = getPrimaryEmailConfirmedUseCase.execute() }
        }
    }

    fun getLocalTimezone(): String = TimeZone.getDefault().id

    fun onPushNotificationsClick() {
        val enabled = userSettings.value?.pushNotificationsEnabled ?: return
        saveSettings(User.Settings(receivePushNotifications = !enabled))
    }

    fun setLocationAccess(enabled: Boolean) {
        saveSettings(User.Settings(enableLocationTracking = enabled))
    }

    fun onLargeTextClick() {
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
            mScreenState.postValue(EditProfileState.DismissAfterLogout)
        }
    }

    fun onDeleteAccount() {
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
        }
    }

    private suspend fun tryWithErrorHandling(block: suspend () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            mScreenState.value = if (t is UnknownHostException) EditProfileState.NoInternetError
            else EditProfileState.OperationFailed
        }
    }
}
