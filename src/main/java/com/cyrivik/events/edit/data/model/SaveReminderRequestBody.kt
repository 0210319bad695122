/*
 * Gson-mapped request body for saving a reminder linked to an event.
 */
package com.cyrivik.events.edit.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults are a null reminderId and false isPersonal and status; fireInterval and eventId must be
 * given, and eventId is serialized as linkedEntityId.
 */
data class SaveReminderRequestBody(
        @Expose
        @SerializedName("reminderId")
        val reminderId:String?=null,
        @Expose
        @SerializedName("isPersonal")
        val isPersonal: Boolean=false,
        @Expose
        @SerializedName("fireInterval")
        val fireInterval: Int,
        @Expose
        @SerializedName("status")
        val status: Boolean=false,
        @Expose
        @SerializedName("linkedEntityId")
        val eventId : String,
        @Expose
        @SerializedName("eventParentId")
        val eventParentId : String?
)
