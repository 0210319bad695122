/*
 * Calendar notification data; SplashActivity passes on its calendarId and targets
 * CommunityFragment, which MainActivity shows in the Community tab.
 */
package com.cyrivik.main.data.model

import android.annotation.SuppressLint
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CalendarNotificationIntentData(
    override val title: String?,
    override val body: String?,
    override val type: String?,
    val calendarId: String?
) : NotificationIntentData()
