/*
 * Keeps a Room cache of notifications in step with the notifications API and exposes it as a paged
 * source filtered by status. getNotifications posts progress to networkState, converts each API
 * item to a database model, writes the batch on the disk executor, and stores an unread flag in
 * default shared preferences. Read marks and share replies go to the server first and change local
 * rows after. The listener registered at construction triggers a first-page fetch on each push.
 */
package com.cyrivik.activity

import android.preference.PreferenceManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrivik.activity.api.model.ReadNotificationBody
import com.cyrivik.activity.model.api.NotificationListApiModel
import com.cyrivik.activity.model.db.Notification
import com.cyrivik.activity.pusher.NotificationsDomainListener
import com.cyrivik.common.AppExecutors
import com.cyrivik.common.BaseApp
import com.cyrivik.common.data.paging.helper.NetworkState
import com.cyrivik.common.data.resource.NetworkBoundResource
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.dependencies.notificationsApi
import com.cyrivik.common.dependencies.notificationsRepository
import com.cyrivik.common.dependencies.pusherDelegate
import com.cyrivik.common.utils.enqueue
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

const val PAGE_SIZE: Int = 30 // Per paged list default size
/** Size of the first loaded page */
const val PAGE_SIZE_INITIAL: Int = 60

/**
 * updateShouldShowDot writes this same key as a literal string, so both must change together.
 */
const val HAS_UNREAD_NOTIFICATIONS_KEY = "hasUnreadNotifications"

const val ERROR_SERVER = 1
const val ERROR_INTERNAL = 2

// 3 different statuses for a notification
const val STATUS_ACCEPTED = "accepted"
const val STATUS_PENDING = "pending"
const val STATUS_DECLINED = "rejected"

class NotificationRepository(app: BaseApp) : INotificationRepository {

    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val notificationManager = NotificationManagerCompat.from(app)
    private val executors: AppExecutors = (app).executors
    private val notificationsDao = app.database.notificationDao()

    private val networkState = MutableLiveData<NetworkState>()

    /**
     * LIKE "%pending" matches any status ending in pending, and "%" matches every non-null status;
     * rows come newest action_date first.
     */
    fun getNotificationsDataSource(showOnlyPending: Boolean = false) =
        notificationsDao.getNotificationsAsDataSource(if (showOnlyPending) "%pending" else "%")

    fun refresh() {
        executors.diskIO().execute {
            notificationsDao.deleteAll()
        }
    }

    /**
     * Each push reloads the first page with no status filter through the shared
     * notificationsRepository instance; the payload itself is ignored.
     */
    private val notificationBindListener = object : NotificationsDomainListener() {
        override fun onPayloadPush(payload: JsonElement?) {
            notificationsRepository.getInitialNotifications(false)
        }
    }

    /**
     * Fetches position 0 and posts UPDATED after every callback, the loading one included, so one
     * fetch posts LOADING, UPDATED, then LOADED or an error, then UPDATED again.
     */
    fun getInitialNotifications(
        showOnlyPending: Boolean,
        resourceCallback: ((Resource<Int>) -> Unit)? = null
    ) {
        getNotifications(0, showOnlyPending) {
            resourceCallback?.invoke(it)
            networkState.postValue(NetworkState.UPDATED)
        }
    }

    fun getNotifications(position: Int, showOnlyPending: Boolean, resourceCallback: ((Resource<Int>) -> Unit)? = null) {

        networkState.postValue(NetworkState.LOADING)
        resourceCallback?.invoke(Resource.loading(null))

        // use a larger page size for the initial load
        val objectsPerPage = if (position > 1) PAGE_SIZE else PAGE_SIZE_INITIAL
        val filter = if (showOnlyPending) "pending" else null
        // Example: position 0 or 1 requests 60 items, and position 2 or more requests 30; a null
        // filter asks the server for every status.
        notificationsApi.history(position, objectsPerPage, filter).enqueue(object : Callback<NotificationListApiModel> {
            override fun onFailure(call: Call<NotificationListApiModel>, t: Throwable) {
                resourceCallback?.invoke(Resource.error(t.message.toString(), null))
                networkState.postValue(
                    NetworkState.error(
                        "Failed getting notifications! Exception: ${t.message}",
                        500
                    )
                )
            }

            override fun onResponse(call: Call<NotificationListApiModel>, response: Response<NotificationListApiModel>) {

                // LOADED is posted for any response, so an error state follows it when the body is
                // missing, as Retrofit leaves body null for unsuccessful responses.
                networkState.postValue(NetworkState.LOADED)

                val notifications = response.body()

                if (notifications != null) {
                    // A null status becomes an empty string before conversion, so the "%" pattern
                    // can match the row once stored, since NULL never matches LIKE.
                    val models = notifications.notifications.map { model ->
                        model.status = model.status ?: ""
                        model.toDbModel()
                    }
                    // The write is queued on the disk executor, so the success callback below can
                    // run before the rows reach the database.
                    updateNotifications(models)
                    resourceCallback?.invoke(Resource.success(models.size))
                    updateShouldShowDot(notifications.unreadCount)
                } else {
                    resourceCallback?.invoke(Resource.error(response.message(), null))
                    networkState.postValue(
                        NetworkState.error(
                            "Failed getting notifications! Message: ${response.message()}",
                            response.code()
                        )
                    )
                }
            }
        })
    }

    fun getNetworkState(): LiveData<NetworkState> {
        return networkState
    }

    /**
     * Clears the dot and reports success as soon as the server accepts, while the local is_read
     * update is still queued; the trailing lambda reports ERROR_INTERNAL with an empty message.
     */
    fun markAllAsRead(resource: (Resource<Any>) -> Unit) =
            notificationsApi.markAllAsRead().enqueue({ response, _ ->
                if (response.isSuccessful) {
                    executors.diskIO().execute {
                        notificationsDao.markAllAsRead()
                    }
                    updateShouldShowDot(0)
                    resource(Resource.success(Unit))
                } else {
                    // ERROR_SERVER means the server answered with an error.
                    resource(Resource.error(response.message(), ERROR_SERVER))
                }
            })
        { resource(Resource.error("", ERROR_INTERNAL)) }

    /**
     * Returns LiveData from NetworkBoundResource, whose saveCallResult marks the row read and
     * recomputes the dot from the remaining unread count. For example, 1 unread left stores true.
     */
    fun markAsRead(notificationId: String) =
            object : NetworkBoundResource<ResponseBody, ResponseBody>(executors, { it }) {
                override fun saveCallResult(processedResponse: ResponseBody?) {
                    notificationsDao.setHasBeenRead(notificationId, true)
                    val unreadCount = notificationsDao.getUnreadCount()
                    updateShouldShowDot(unreadCount)
                }

                override fun createCall() =
                    notificationsApi.putNotification(
                        ReadNotificationBody(
                            true,
                            notificationId
                        )
                    )
            }.asLiveData()

    override suspend fun respondToShare(notificationId: String, notificationActionUrl: String?, newStatus: String) {
        withContext(Dispatchers.IO) {
            // the share id is the value after the last "=" in the action url
            val params = notificationActionUrl?.split("=")
            // Example: "a?share=42" splits to ["a?share", "42"] and gives 42. A URL with no "="
            // yields the whole URL, so shareId is null only when the URL is null.
            val shareId = params?.lastOrNull()
            if (shareId != null) {
                // Any status other than "accepted" or "rejected" throws before the local row is
                // touched; the status is stored only after the request returns.
                when (newStatus) {
                    "accepted" -> {
                        notificationsApi.acceptShareAsync(shareId).await()
                    }
                    "rejected" -> {
                        notificationsApi.declineShareAsync(shareId).await()
                    }
                    else -> throw RuntimeException("unexpected newStatus type")
                }
                notificationsDao.updateStatus(notificationId, newStatus)
            }
        }
    }

    override suspend fun getCustomAction(url: String): ResponseBody? {
        return withContext(Dispatchers.IO) { notificationsApi.customUrlGet(url) }
    }

    override suspend fun deleteCustomAction(url: String): ResponseBody? {
        return withContext(Dispatchers.IO) { notificationsApi.customUrlDelete(url) }
    }

    override suspend fun updateRequiresRsvp(notificationId: String, updatedRequiresRsvp: Boolean, status: String) {
        withContext(Dispatchers.IO) {
            notificationsDao.updateRequiresRsvp(notificationId, updatedRequiresRsvp, status)
        }
    }

    private fun updateNotifications(notifications: List<Notification>) {
        executors.diskIO().execute {
            notificationsDao.updateNotifications(notifications)
        }
    }

    internal fun updateShouldShowDot(unreadCount: Int) {
        sharedPreferences.edit().putBoolean("hasUnreadNotifications", unreadCount > 0).apply()
    }

    override fun areNotificationsEnabled() = notificationManager.areNotificationsEnabled()

    /**
     * This block comes after notificationBindListener is declared. Kotlin runs initializers in
     * textual order, so moving it above would register the listener before it is assigned.
     */
    init {
        pusherDelegate.addPermanentUserSubscription(notificationBindListener)
    }
}
