package com.cyrivik.main.usecases

import androidx.lifecycle.LiveData
import com.cyrivik.main.repositories.ISharedPreferencesRepository

/**
 * Use-case to query the unread notifications observable lying inside shared preferences repository
 */
class GetUnreadNotificationsObservableUseCase(private val sharedPreferencesRepository: ISharedPreferencesRepository) {
    /**
     * @return The observable indicating whether there are unread notifications
     */
    fun execute(): LiveData<Boolean> {
        // The repository's LiveData is returned directly. Its value may be null as well as true or
        // false.
        return sharedPreferencesRepository.getHasUnreadNotificationsObservable()
    }

    /**
     * Removes the unread notifications observable
     */
    fun reset() {
        sharedPreferencesRepository.removeNotificationsObservable()
    }
}
