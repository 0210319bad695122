/*
 * Stores and reads a banner visibility flag through the shared preferences repository; writes run
 * on the IO dispatcher, while reads run on the caller's thread.
 */
package com.cyrivik.main.usecases

import com.cyrivik.main.repositories.ISharedPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerVisibilityPreferenceUseCase(
    private val sharedPrefsRepo: ISharedPreferencesRepository
) {
    suspend fun setValue(isVisible: Boolean) = withContext(Dispatchers.IO) {
        sharedPrefsRepo.bannerVisibilityPreference = isVisible
    }

    fun getValue(): Boolean {
        return sharedPrefsRepo.bannerVisibilityPreference
    }
}
