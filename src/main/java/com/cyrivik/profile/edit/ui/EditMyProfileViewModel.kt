/*
 * Backs a profile editing screen. It loads the profile into a LiveData UI model, validates and
 * saves edits, and uploads a cropped photo. It also drives account deletion, logout and
 * password-change navigation through a single screen-state LiveData. Unsaved edits are found by
 * comparing the UI model's hash with the hash recorded after loading, so that baseline exists only
 * once onCreate's load finishes. Saves, uploads and deletion go through tryWithErrorHandling,
 * which turns any thrown error into a NoInternetError or OperationFailed state.
 */
package com.cyrivik.profile.edit.ui

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyrivik.common.dependencies.fileRepository
import com.cyrivik.common.dependencies.s3Repository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.utils.isValidNameLength
import com.cyrivik.events.edit.usecases.media.UploadPhotoToS3UseCase
import com.cyrivik.main.usecases.GetMemoryUserIdUseCase
import com.cyrivik.main.usecases.LogoutUseCase
import com.cyrivik.profile.edit.GetMyProfileUseCase
import com.cyrivik.profile.edit.PhoneValidator
import com.cyrivik.profile.edit.UpdateMyProfileUseCase
import com.cyrivik.profile.own.GetPrimaryEmailConfirmedUseCase
import com.cyrivik.profile.own.SyncMyProfileUseCase
import com.cyrivik.settings.usecase.DeleteAccountUseCase

import java.net.UnknownHostException

import kotlinx.coroutines.launch

class EditMyProfileViewModel : ViewModel() {
    /**
     * The same instance is passed to the get, update and sync use cases.
     */
    private val getMemoryUserIdUseCase = GetMemoryUserIdUseCase(userRepository)
    private val getMyProfileUseCase = GetMyProfileUseCase(userRepository, getMemoryUserIdUseCase)
    private val updateMyProfileUseCase = UpdateMyProfileUseCase(userRepository, getMemoryUserIdUseCase)
    private val uploadPhotoToS3UseCase = UploadPhotoToS3UseCase(s3Repository)
    private val deleteAccountUseCase = DeleteAccountUseCase(userRepository)
    private val logoutUseCase = LogoutUseCase(userRepository)
    private val getPrimaryEmailConfirmedUseCase = GetPrimaryEmailConfirmedUseCase(userRepository)
    private val syncMyProfileUseCase = SyncMyProfileUseCase(userRepository, getMemoryUserIdUseCase)

    // Hash of the profile as loaded, used to detect unsaved changes
    private var originalHash: Int = 0

    /**
     * Holds null until getMyProfile finishes; saving, validation and change detection all read it.
     */
    private var mEditProfileUIModel = MutableLiveData<EditProfileUIModel>()
    var editProfileUIModel: LiveData<EditProfileUIModel> = mEditProfileUIModel

    private val mPhoneError = MutableLiveData<Boolean>(false)
    val phoneError: LiveData<Boolean> = mPhoneError

    private val mNameError = MutableLiveData<Boolean>(false)
    val nameError: LiveData<Boolean> = mNameError

    /**
     * Each user action and each outcome is reported through this value, and the screen reacts to
     * it.
     */
    private var mScreenState = MutableLiveData<EditProfileState>(EditProfileState.Original)
    val screenState: LiveData<EditProfileState> = mScreenState

    /**
     * Starts as true, so onChangePasswordClick opens the password screen if it runs before the
     * confirmation check returns.
     */
    private var mIsPrimaryEmailConfirmed = MutableLiveData<Boolean>(true)
    val isPrimaryEmailConfirmed: LiveData<Boolean> = mIsPrimaryEmailConfirmed

    /**
     * Recorded by onTakePictureClick so the caller can still read the target Uri after the camera
     * returns.
     */
    var capturedPictureUri: Uri? = null

    fun onCreate() {
        getMyProfile()
    }

    fun onStart() {
        resetScreenState()
        onViewVisible()
        getEmailConfirmed()
    }

    fun onDiscardChangesClick() {
        mScreenState.value = EditProfileState.Dismiss
    }

    fun onSaveClick() {
        viewModelScope.launch {
            var isNameValid = true
            var isPhoneValid = true

            // The trimmed name is written back before validation and hashing. If " Ann " was typed
            // over a loaded "Ann", the hash matches and no update is sent.
            val name = mEditProfileUIModel.value?.name?.trim() ?: ""
            mEditProfileUIModel.value = mEditProfileUIModel.value?.copy(name = name)

            if (!isValidNameLength(name)) {
                mNameError.value = true
                isNameValid = false
            } else {
                mNameError.value = false
            }
            // Both checks always run, so each error flag is refreshed in the same pass.
            if (!isPhoneValid()) {
                mPhoneError.value = true
                isPhoneValid = false
            } else {
                mPhoneError.value = false
            }

            val canUpdate = isNameValid && isPhoneValid
            if (!canUpdate) {
                mScreenState.value = EditProfileState.InvalidData
            } else {
                tryWithErrorHandling {
                    // An unchanged profile skips the network call but still dismisses the screen.
                    if (profileWasChanged()) {
                        updateMyProfileUseCase.execute(editProfileUIModel.value!!.toAPIModel())
                    }
                    // Reached only if the update did not throw; otherwise the error state set by
                    // tryWithErrorHandling stays.
                    mScreenState.value = EditProfileState.Dismiss
                }
            }
        }
    }

    /**
     * Before loading, the model is null, whose hashCode is 0. That equals the initial
     * originalHash, so this returns false.
     */
    fun profileWasChanged(): Boolean {
        val hash = mEditProfileUIModel.value.hashCode()
        return originalHash != hash
    }

    suspend fun onTakePictureClick(): Uri {
        val uri = fileRepository.createPhotoUri()
        capturedPictureUri = uri
        return uri
    }

    /**
     * If the upload throws, imgUrl stays null and imageLink is kept. A new link changes the hash,
     * so the next save sends an update.
     */
    suspend fun onCropImageResult(img: ByteArray) {
        var imgUrl: String? = null
        tryWithErrorHandling {
            imgUrl = uploadPhotoToS3UseCase.execute(img)
        }
        imgUrl?.let {
            mEditProfileUIModel.value = mEditProfileUIModel.value?.copy(imageLink = it)
        }
    }

    fun onDeleteAccount() {
        // Set before the coroutine starts so the screen shows progress at once.
        mScreenState.value = EditProfileState.DeleteAccountInProgress
        viewModelScope.launch {
            tryWithErrorHandling {
                deleteAccountUseCase.execute()
                mScreenState.value = EditProfileState.DismissAfterAccountDelete
            }
        }
    }

    fun onLogout() {
        // The state change happens only when the use case invokes this callback.
        logoutUseCase.execute {
            mScreenState.value = EditProfileState.DismissAfterLogout
        }
    }

    fun onChangePasswordClick() {
        // Comparing with true treats a null value as not confirmed.
        mScreenState.value = if (isPrimaryEmailConfirmed.value == true) {
            EditProfileState.OpenPasswordChangeScreen
        } else {
            EditProfileState.ShowEmailNotConfirmed
        }
    }

    fun onEmailNotConfirmedDialogDismiss() {
        resetScreenState()
    }

    fun onViewVisible() {
        // The email check runs only after the sync completes, in the same coroutine.
        viewModelScope.launch {
            syncMyProfileUseCase.execute()
            getEmailConfirmed()
        }
    }

    private fun isPhoneValid(): Boolean {
        val phone: String = mEditProfileUIModel.value?.phone ?: ""
        return PhoneValidator.isValid(phone)
    }

    private fun getMyProfile() {
        viewModelScope.launch {
            val myProfile = getMyProfileUseCase.execute()
            mEditProfileUIModel.value = myProfile.toUIModel()
            // The baseline is taken from the freshly set model, so later copies with any changed
            // field give a different hash.
            originalHash = editProfileUIModel.value.hashCode()
        }
    }

    private suspend fun tryWithErrorHandling(block: suspend () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            // Only UnknownHostException maps to the no-internet state; every other error becomes
            // OperationFailed.
            if (t is UnknownHostException) {
                mScreenState.value = EditProfileState.NoInternetError
            } else {
                mScreenState.value = EditProfileState.OperationFailed
            }
        }
    }

    private fun resetScreenState() {
        mScreenState.value = EditProfileState.Original
    }

    private fun getEmailConfirmed() {
        // Launched on its own, so onStart's direct call and the call after sync may both update
        // the flag.
        viewModelScope.launch {
            mIsPrimaryEmailConfirmed.value = getPrimaryEmailConfirmedUseCase.execute()
        }
    }
}
