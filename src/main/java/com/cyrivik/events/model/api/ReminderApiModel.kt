/*
 * Maps a reminder read from JSON, whose event id comes from the "linkedEntityId" key, to a
 * Reminder entity. Only the id, personal flag, fire interval and event id reach the entity; text,
 * mediaLink, status and userId are dropped. The overload builds the same entity and then sets a
 * fire date the caller supplies.
 */
package com.cyrivik.events.model.api

import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.events.model.db.Reminder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a reminder for an event
 */
class ReminderApiModel(
    @Expose
    @SerializedName("reminderId")
    val reminderId: String,
    @Expose
    @SerializedName("isPersonal")
    val isPersonal: Boolean,
    @Expose
    @SerializedName("fireInterval")
    val fireInterval: Int,
    @Expose
    @SerializedName("text")
    val text: String?,
    @Expose
    @SerializedName("mediaLink")
    val mediaLink: String?,
    @Expose
    @SerializedName("status")
    val status: Boolean,
    @Expose
    @SerializedName("linkedEntityId")
    val eventId: String,
    @Expose
    @SerializedName("userId")
    val userId: String
) : DbModelTransformable<Reminder> {

    fun toDbModel(fireDate: String): Reminder {
        return toDbModel().also {
            it.fireDate = fireDate
        }
    }

    override fun toDbModel(): Reminder =
        Reminder(reminderId, isPersonal, fireInterval, eventId)

}
