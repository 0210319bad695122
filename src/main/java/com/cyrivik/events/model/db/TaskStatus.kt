package com.cyrivik.events.model.db

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * Holds the completion status for the entire task.
 *
 * @param hasBeenCompleted signifies whether the entire task has been completed or not.
 */
@Parcelize
data class TaskStatus(
        @Expose
        var hasBeenCompleted: Boolean? = null
): Parcelable
