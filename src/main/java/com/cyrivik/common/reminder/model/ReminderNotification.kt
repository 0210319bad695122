/*
 * One notification's id, title, text and fire time, carried as JSON through the alarm broadcast.
 */
package com.cyrivik.common.reminder.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReminderNotification(

    val id: Int,

    val title: String,

    val text: String,

    val millis: Long

) : Parcelable
