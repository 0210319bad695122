/*
 * Contract for persisted user preferences and an observable unread-notification flag, with
 * explicit listener removal.
 */
package com.cyrivik.main.repositories

import androidx.lifecycle.LiveData

interface ISharedPreferencesRepository {

    var bannerVisibilityPreference: Boolean

    val layoutSizePreference: Int

    fun getHasUnreadNotificationsObservable(): LiveData<Boolean>

    fun removeNotificationsObservable()
}
