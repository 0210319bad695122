/*
 * Caches the signed-in user's organisations in the database and mirrors the selected one's name in
 * shared preferences. getOrganisations serves database rows and, while online, refreshes them from
 * the user API, syncing rows and storing or clearing the selected name. setOrg posts a selection
 * to the API and, on success, updates selection flags on the disk executor before calling back on
 * the main thread. Preference work is skipped with a warning once the weakly held app is gone.
 */
package com.cyrivik.organisations

import android.preference.PreferenceManager

import androidx.lifecycle.LiveData

import com.cyrivik.R
import com.cyrivik.auth.SessionManager
import com.cyrivik.common.BaseApp
import com.cyrivik.common.data.resource.DatabaseResource
import com.cyrivik.common.data.resource.NetworkBoundDatabaseResource
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.dependencies.userApi
import com.cyrivik.common.utils.createDefaultErrorHandle
import com.cyrivik.common.utils.enqueue

import java.lang.ref.WeakReference

import retrofit2.Response

import timber.log.Timber

class OrganisationRepository(app: BaseApp) {
    /**
     * Every use of weakApp checks for null and falls back to false, a skipped step or a null
     * result.
     */
    private val weakApp: WeakReference<BaseApp> = WeakReference(app)
    private val executors = app.executors
    private val db = app.database
    private val sessionManager = SessionManager.getInstance(app)

    companion object {
        const val SELECTED_ORGANISATION_NAME = "selected_organisation_name"
    }

    /**
     * Observes the selected organisation in the database.
     * The selected organisation's name is also kept in the sharedPrefs under SELECTED_ORGANISATION_NAME.
     */
    fun getSelectedOrganisation() = object : DatabaseResource<Organisation>(executors) {
        override fun loadFromDb() = db.organisationDao().getSelectedOrganisationObservable()

        override fun isSuccessful(data: Organisation?): Boolean {
            // Always successful, even if no org is selected
            return true
        }
    }.asLiveData()

    fun getOrganisations(): LiveData<Resource<List<Organisation>>> = object : NetworkBoundDatabaseResource<List<Organisation>, List<OrganisationApiModel>>(executors) {
        override fun saveCallResult(processedResponse: List<OrganisationApiModel>?) =
                handleOrganisationApiResponse(processedResponse)

        // This is false when the app is gone or reports no connection.
        override fun shouldFetch(data: List<Organisation>?) =
                weakApp.get()?.isConnected() ?: false

        override fun createCall(): LiveData<Response<List<OrganisationApiModel>>> {
            val userId = sessionManager.accountUserId
            // accountUserId must be set before loading, because a null id throws
            // NullPointerException here.
            return userApi.getOrgs(userId!!)
        }

        override fun loadFromDb() = db.organisationDao().getOrganisationList()
    }.asLiveData()

    private fun handleOrganisationApiResponse(list: List<OrganisationApiModel>?) {
        var selectedOrg: Organisation? = null
        // Every item is mapped, and the last one flagged selected is remembered. A null response
        // becomes an empty list, which is still passed to syncOrgs.
        val dbModels = list?.map {
            if (it.isSelected == true) {
                selectedOrg = it.toDbModel()
            }
            it.toDbModel()
        } ?: emptyList()

        db.organisationDao().syncOrgs(dbModels)

        // With the app gone, the database is still synced but shared preferences stay unchanged.
        weakApp.get()?.let {
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(it).edit()

            // Store the selected org's name, or remove the stored name if none is selected
            selectedOrg?.also { selectedOrg ->
                sharedPrefs.putString(SELECTED_ORGANISATION_NAME, selectedOrg.name)
            } ?: Timber.w("selectedOrg was null during handleOrganisationApiResponse(). deleting sharedPref and returning")
                    .also { sharedPrefs.remove(SELECTED_ORGANISATION_NAME) }
            // A single apply commits either the put or the remove from this editor.
            sharedPrefs.apply()
        } ?: Timber.w("app was null during handleOrganisationApiResponse(). returning")
    }

    /**
     * successCb runs on the main thread after the database update. errCb receives a string
     * resource id when userId is null, the response is unsuccessful, or the call fails.
     */
    fun setOrg(orgId: String?, successCb: () -> Unit, errCb: (Int) -> Unit) {
        val userId = sessionManager.accountUserId
        if (userId != null) {
            userApi.setOrg(userId, SetOrgApiModel(orgId, true))
                    .enqueue({ response, _ ->
                        if (response.isSuccessful) {
                            // The database write runs on the disk executor, and successCb is
                            // posted to the main thread only after it finishes.
                            executors.diskIO().execute {
                                syncToDb(orgId)
                                executors.mainThread().execute { successCb() }
                            }
                        } else {
                            Timber.w("setOrg api request was unsuccessful; code: ${response.code()}")
                            errCb(R.string.error_switching_org)
                        }
                    }, createDefaultErrorHandle({ errCb(R.string.error_switching_org) }))
        } else {
            Timber.w("userId from SessionManager was null, I'm returning.")
            errCb(R.string.error_switching_org)
        }
    }

    internal fun syncToDb(orgId: String?) {
        // A null id leaves all orgs deselected. Otherwise all are deselected before orgId is
        // selected, so switching from A to B clears A and then sets B.
        when (orgId) {
            null -> db.organisationDao().deselectAllOrgs()
            else -> {
                db.organisationDao().deselectAllOrgs()
                db.organisationDao().selectOrg(orgId)
            }
        }
    }

    /***
     * Get the selected organisation's name from shared prefs, defaulting to the app name
     *
     * @return the name, or null if the app is no longer available
     */
    fun getSelectedOrgName(): String? = weakApp.get()?.let {
        // The app name default applies only when no name is stored, for example after
        // handleOrganisationApiResponse removed it.
        PreferenceManager.getDefaultSharedPreferences(it).getString(SELECTED_ORGANISATION_NAME, it.getString(R.string.app_name))
    } ?: run {
        Timber.w("organisation has a null weakApp in getSelectedOrgName")
        null
    }
}
