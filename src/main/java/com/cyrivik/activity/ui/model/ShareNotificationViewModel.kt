/*
 * Base view model for a notification that the user answers with an accept or a decline button.
 * setupNotification picks the "confirm" and "deny" display properties, then builds a
 * NotificationUiModel from the notification's status, and every visibility, text and color
 * LiveData is mapped from that single model. onAcceptClick and onDeclineClick run the subclass's
 * suspend accept or decline call on the main-thread scope and block confirmation while it runs. On
 * success they move the model to the accepted or rejected state. Failures go to the caller's
 * callback, with HTTP 403 replaced by ForbiddenChangeStatusError.
 */
package com.cyrivik.activity.ui.model

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.cyrivik.R
import com.cyrivik.activity.model.api.DisplayProperty
import com.cyrivik.activity.model.db.Notification
import com.cyrivik.activity.usecases.ForbiddenChangeStatusError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

abstract class ShareNotificationViewModel : NotificationViewModel() {
    private val viewModelJob = Job()
    /**
     * Launches run on the main dispatcher under viewModelJob, so cancelling that job in onCleared
     * also cancels any accept or decline still in flight.
     */
    protected val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val notificationUiModel = MutableLiveData<NotificationUiModel>()

    override fun onCleared() {
        viewModelJob.cancel()
    }

    abstract suspend fun acceptNotification(n: Notification)
    abstract suspend fun declineNotification(n: Notification)

    protected var acceptDisplayProperty: DisplayProperty? = null
    protected var declineDisplayProperty: DisplayProperty? = null

    /**
     * The model has three states. Pending (isPending true) hides the view and shows both buttons.
     * Accepted shows the view and the accept button only. Rejected (neither flag set) shows the
     * decline button only and makes isDeclined true.
     */
    val isViewVisible = Transformations.map(notificationUiModel) { !it.isPending }
    val isAcceptVisible = Transformations.map(notificationUiModel) { it.isPending || it.accepted }
    val isDeclineVisible = Transformations.map(notificationUiModel) { it.isPending || !it.accepted }
    val isAccepted = Transformations.map(notificationUiModel) { it.accepted }
    val isDeclined = Transformations.map(notificationUiModel) { !it.accepted && !it.isPending }

    private val mIsConfirmationClickable = MutableLiveData(true)
    val isConfirmationClickable: LiveData<Boolean> = mIsConfirmationClickable

    override fun setupNotification(newNotification: Notification) {
        super.setupNotification(newNotification)

        // This must run before getNotificationUiModel, which reads the accept and decline display
        // properties it sets.
        setupDisplayProperty(newNotification)
        notificationUiModel.value = getNotificationUiModel(newNotification)

        // Clicks are re-enabled for each new notification, whatever state the previous one left
        // behind.
        mIsConfirmationClickable.value = true
    }

    fun acceptText(): LiveData<Any> {
        return Transformations.map(notificationUiModel) {
            if (it.accepted) {
                it.acceptResponseString
            } else {
                it.acceptString
            } ?: defaultAcceptText(it)
        }
    }

    fun declineText(): LiveData<Any> {
        return Transformations.map(notificationUiModel) {
            // The decline button keeps its action text while pending or after acceptance, and
            // shows the response text only once the notification is rejected.
            if (it.accepted || it.isPending) {
                it.declineString
            } else {
                it.declineResponseString
            } ?: defaultDeclineText(it)
        }
    }

    @StringRes
    protected open fun defaultAcceptText(notification: NotificationUiModel): Int {
        return if (notification.accepted) {
            R.string.notification_accepted
        } else {
            R.string.notification_accept
        }
    }

    @StringRes
    protected open fun defaultDeclineText(notification: NotificationUiModel): Int {
        return if (!notification.accepted && !notification.isPending) {
            R.string.notification_declined
        } else {
            R.string.notification_decline
        }
    }

    fun acceptColor(@ColorInt defaultAcceptColor: Int): LiveData<Int> {
        return Transformations.map(notificationUiModel) {
            // The server color string goes through Color.parseColor, which throws on a string it
            // cannot parse. A null color falls back to the caller's default.
            it.acceptColor?.let(Color::parseColor) ?: defaultAcceptColor
        }
    }

    fun declineColor(@ColorInt defaultDeclinedColor: Int): LiveData<Int> {
        return Transformations.map(notificationUiModel) {
            it.declineColor?.let(Color::parseColor) ?: defaultDeclinedColor
        }
    }

    fun onAcceptClick(errorCallback: (Throwable) -> Unit) {
        uiScope.launch {
            // With no notification set, the click does nothing and the clickable flag is left
            // untouched.
            val notification = notification ?: return@launch

            // Disabling confirmation stops a second submission while the suspend call is running.
            // The finally block re-enables it after both success and failure.
            mIsConfirmationClickable.value = false
            try {
                // The success update runs only if the subclass call returns without throwing, so a
                // failed request leaves the shown state unchanged.
                acceptNotification(notification)
                onAcceptSuccess()
            } catch (e: Exception) {
                handleException(e, errorCallback)
            } finally {
                mIsConfirmationClickable.value = true
            }
        }
    }

    fun onDeclineClick(errorCallback: (Throwable) -> Unit) {
        uiScope.launch {
            val notification = notification ?: return@launch

            mIsConfirmationClickable.value = false
            try {
                declineNotification(notification)
                onDeclineSuccess()
            } catch (e: Exception) {
                handleException(e, errorCallback)
            } finally {
                mIsConfirmationClickable.value = true
            }
        }
    }

    private fun onAcceptSuccess() {
        // The same object is mutated in place and then set again so that observers of every mapped
        // LiveData are notified. Colors and texts are kept.
        val originalLiveValue = notificationUiModel.value
        originalLiveValue?.isPending = false
        originalLiveValue?.accepted = true

        notificationUiModel.value = originalLiveValue
    }

    private fun onDeclineSuccess() {
        val originalLiveValue = notificationUiModel.value
        originalLiveValue?.isPending = false
        originalLiveValue?.accepted = false

        notificationUiModel.value = originalLiveValue
    }

    /**
     * Stores the "confirm" and "deny" display properties of the notification, if any.
     */
    private fun setupDisplayProperty(notification: Notification) {
        val displayProperties = notification.displayProperties
        // Both properties are cleared first so that properties from a previously shown
        // notification do not carry over.
        acceptDisplayProperty = null
        declineDisplayProperty = null

        if (displayProperties?.isNotEmpty() == true) {
            // When a type appears more than once, the last entry wins; types other than "deny" and
            // "confirm" are ignored, and a property is null if the new notification has none.
            displayProperties.forEach {
                when (it.type) {
                    "deny" -> declineDisplayProperty = it
                    "confirm" -> acceptDisplayProperty = it
                }
            }
        }
    }

    /**
     * Map the [Notification] to a [NotificationUiModel].
     * It read status to find whether the notification has been accepted or refused by the user.
     */
    private fun getNotificationUiModel(notification: Notification): NotificationUiModel {
        // The status maps to (accepted, isPending) as follows: "accepted" gives (true, false),
        // "pending" gives (false, true), and "rejected" gives (false, false). The custom texts and
        // colors come from the stored display properties.
        return when (notification.status) {
            "accepted" -> {
                NotificationUiModel(
                    true, false,
                    acceptDisplayProperty?.text,
                    declineDisplayProperty?.text,
                    acceptDisplayProperty?.responseText,
                    declineDisplayProperty?.responseText,
                    acceptDisplayProperty?.color,
                    declineDisplayProperty?.color
                )
            }
            "pending" -> {
                NotificationUiModel(
                    false, true,
                    acceptDisplayProperty?.text,
                    declineDisplayProperty?.text,
                    acceptDisplayProperty?.responseText,
                    declineDisplayProperty?.responseText,
                    acceptDisplayProperty?.color,
                    declineDisplayProperty?.color
                )
            }
            "rejected" -> {
                NotificationUiModel(
                    false, false,
                    acceptDisplayProperty?.text,
                    declineDisplayProperty?.text,
                    acceptDisplayProperty?.responseText,
                    declineDisplayProperty?.responseText,
                    acceptDisplayProperty?.color,
                    declineDisplayProperty?.color
                )
            }
            else -> {
                Timber.e("notification status not found. falling back to invisible accept/decline buttons.")
                // Any other status gets both flags false and no custom texts or colors, so every
                // mapped value falls back to its default.
                NotificationUiModel(
                    false, false,
                    null, null,
                    null, null,
                    null, null
                )
            }
        }
    }

    private fun handleException(ex: Exception, errorCallback: (Throwable) -> Unit) {
        // Only a 403 response is translated into ForbiddenChangeStatusError. Other HTTP codes and
        // non-HTTP exceptions reach the callback unchanged.
        if (ex is HttpException && ex.code() == 403) {
            errorCallback(ForbiddenChangeStatusError())
        } else {
            errorCallback(ex)
        }
    }
}
