/*
 * Reads and writes preferences kept in three stores: the banner flag in the log-in permanent file,
 * the layout size in the general preferences file, and the unread-notifications flag in the
 * default preferences. That flag is exposed as one LiveData fed by a change listener, which
 * getHasUnreadNotificationsObservable seeds and registers and removeNotificationsObservable
 * unregisters.
 */
package com.cyrivik.main.repositories

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyrivik.R
import com.cyrivik.common.BaseApp

import java.lang.ref.WeakReference

const val BANNER_VISIBILITY_STATE = "shared_preferences_banner_state_key"

/**
 * Repository providing data related to persisted preferences
 */
class SharedPreferencesRepository(application: BaseApp) : ISharedPreferencesRepository {

    private val weakApp = WeakReference(application)

    private val application: Application
        get() = weakApp.get() as Application

    private val context: Context = this.application

    private val unreadNotifications = MutableLiveData<Boolean>()

    override var bannerVisibilityPreference: Boolean
        get() {
            val sharedPreferences = context.getSharedPreferences(
                    application.getString(R.string.shared_pref_log_in_permanent_file_key),
                    Context.MODE_PRIVATE
            )
            // Defaults to visible when the key was never written.
            return sharedPreferences.getBoolean(BANNER_VISIBILITY_STATE, true)
        }
        set(isVisible) {
            val sharedPreferences = context.getSharedPreferences(
                    application.getString(R.string.shared_pref_log_in_permanent_file_key),
                    Context.MODE_PRIVATE
            )
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // the next read already sees it.
            sharedPreferences.edit().putBoolean(BANNER_VISIBILITY_STATE, isVisible).apply()
        }

    override val layoutSizePreference: Int
        get() {
            val sharedPref: SharedPreferences? = context.getSharedPreferences(
                    application.getString(R.string.shared_pref_file_key),
                    Context.MODE_PRIVATE)
            // Falls back to SHARED_PREFS_LAYOUT_SIZE_NORMAL (1) when the key is absent.
            return sharedPref?.getInt(
                    KEY_SHARED_PREFS_LAYOUT_SIZE,
                    SHARED_PREFS_LAYOUT_SIZE_NORMAL
            ) ?: SHARED_PREFS_LAYOUT_SIZE_NORMAL
        }

    override fun getHasUnreadNotificationsObservable(): LiveData<Boolean> {
        val preference = PreferenceManager.getDefaultSharedPreferences(context)
        // Invoking the listener by hand pushes the stored flag (false if unset) into the LiveData
        // before any change arrives, so new observers get a value at once.
        hasUnreadNotificationsListener.onSharedPreferenceChanged(preference, "hasUnreadNotifications")
        preference.registerOnSharedPreferenceChangeListener(hasUnreadNotificationsListener)
        return unreadNotifications
    }

    /**
     * Kept in a field because SharedPreferences holds its change listeners only weakly; the same
     * instance must also be passed to unregister.
     */
    private val hasUnreadNotificationsListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            if (key == "hasUnreadNotifications") {
                unreadNotifications.value = sharedPreferences!!.getBoolean(key, false)
            }
        }
    }

    override fun removeNotificationsObservable() {
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(
                hasUnreadNotificationsListener)
    }
}
