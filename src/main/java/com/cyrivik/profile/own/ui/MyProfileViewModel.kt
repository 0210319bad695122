/*
 * Turns the profile stream from GetMyProfileObservableUseCase into UI models and launches a sync
 * each time the view reports it is visible. Both use cases share one GetMemoryUserIdUseCase.
 */
package com.cyrivik.profile.own.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.main.usecases.GetMemoryUserIdUseCase
import com.cyrivik.profile.own.GetMyProfileObservableUseCase
import com.cyrivik.profile.own.SyncMyProfileUseCase
import com.cyrivik.profile.view.toUIModel

import kotlinx.coroutines.launch

class MyProfileViewModel : ViewModel() {

    private val getMemoryUserIdUseCase = GetMemoryUserIdUseCase(userRepository)
    private val syncMyProfileUseCase =SyncMyProfileUseCase(
        userRepository,
        getMemoryUserIdUseCase
    )

    private val getMyProfileObservableUseCase = GetMyProfileObservableUseCase(
        userRepository,
        getMemoryUserIdUseCase
    )

    /**
     * A null profile maps to a null UI model rather than being dropped.
     */
    val profileUIModel = getMyProfileObservableUseCase.execute().map {
        it?.toUIModel()
    }

    fun onViewVisible(){
        syncProfile()
    }

    private fun syncProfile() {
        // The coroutine is cancelled when the ViewModel is cleared; repeated calls each launch a
        // separate sync.
        viewModelScope.launch {
            syncMyProfileUseCase.execute()
        }
    }
}
