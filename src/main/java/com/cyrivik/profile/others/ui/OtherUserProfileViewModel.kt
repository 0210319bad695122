/*
 * Loads another user's profile into LiveData, files a report against that user and looks up the
 * conversation id for a chat with them. Call onCreate first. canStartChat reads the loaded
 * profile, and onSubmitReportClick needs it for the user id. Loading and reporting never throw to
 * the caller. Their failures are posted as ScreenState values on screenState.
 */
package com.cyrivik.profile.others.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyrivik.common.dependencies.chatRepository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.profile.others.GetConversationIdForUsersChatUseCase
import com.cyrivik.profile.others.GetUserProfileUseCase
import com.cyrivik.profile.others.usecases.ReportUserUseCase
import com.cyrivik.user.AccountDeletedError
import com.cyrivik.user.ReportAlreadySubmittedError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OtherUserProfileViewModel : ViewModel() {
    private val reportUserUseCase = ReportUserUseCase(userRepository)
    private val mUserProfile = MutableLiveData<OtherUserProfileUIModel>()
    val profile: LiveData<OtherUserProfileUIModel> = mUserProfile

    private val mScreenState = MutableLiveData<ScreenState>()
    val screenState: LiveData<ScreenState> = mScreenState

    fun onCreate(userId: String) {
        viewModelScope.launch {
            try {
                mUserProfile.value =
                    GetUserProfileUseCase(userRepository).execute(userId).toUIModel()
            } catch (e: Throwable) {
                // A deleted account gets its own state. Any other throwable, including one raised
                // while mapping, becomes GetUserFailed.
                mScreenState.value = when (e) {
                    is AccountDeletedError -> ScreenState.AccountDeleted
                    else -> ScreenState.GetUserFailed
                }
            }
        }
    }

    /**
     * Suspends the caller while the lookup runs on the IO dispatcher. Unlike the other actions,
     * exceptions propagate to the caller.
     */
    suspend fun onOpenChatClick(userId: String): String? = withContext(Dispatchers.IO) {
        GetConversationIdForUsersChatUseCase(chatRepository).execute(userId)
    }

    /**
     * False until a profile has loaded, and still false after a failed load.
     */
    fun canStartChat(): Boolean = mUserProfile.value?.canCreateChat ?: false

    fun onSubmitReportClick(reason: String) {
        viewModelScope.launch {
            try {
                // With no profile loaded, !! throws inside the try, so the screen gets
                // ReportFailed.
                reportUserUseCase.execute(profile.value!!.userId, reason)
                mScreenState.value = ScreenState.ReportFinished
            } catch (e: Throwable) {
                mScreenState.value = when (e) {
                    is ReportAlreadySubmittedError -> ScreenState.ReportAlreadySubmitted
                    else -> ScreenState.ReportFailed
                }
            }
        }
    }
}
