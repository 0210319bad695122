/*
 * Defines the user record, which is a Room row in the users table, a Gson object whose JSON keys
 * come from @SerializedName, and a Parcelable generated by @Parcelize. Contact, Privacy and the
 * Location are embedded, so their fields become columns of the same table. The emails list is
 * stored in a single column as JSON through EmailsTypeConverters, using the shared gson instance.
 */
package com.cyrivik.user.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.cyrivik.common.dependencies.gson
import com.cyrivik.events.model.db.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Entity(tableName = "users")
@Parcelize
@TypeConverters(User.EmailsTypeConverters::class)
data class User(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    @Expose
    @SerializedName("userId")
    val userId: String,

    @ColumnInfo(name = "name")
    @Expose
    @SerializedName("name")
    val name: String? = null,

    @ColumnInfo(name = "email")
    @Expose
    @SerializedName("email")
    val email: String? = null,

    @ColumnInfo(name = "login_token")
    @Expose
    @SerializedName("loginToken")
    val loginToken: String? = null,

    @ColumnInfo(name = "image_link")
    @Expose
    @SerializedName("imageLink")
    val imageLink: String? = null,

    @ColumnInfo(name = "status")
    @Expose
    @SerializedName("status")
    val status: String? = null,

    @ColumnInfo(name = "timezone")
    @Expose
    @SerializedName("timezone")
    val timezone: String? = null,

    @ColumnInfo(name = "role")
    @Expose
    @SerializedName("role")
    val role: String? = null,

    @ColumnInfo(name = "social_id")
    @Expose
    @SerializedName("socialId")
    val socialId: String? = null,

    @ColumnInfo(name = "social_provider")
    @Expose
    @SerializedName("socialProvider")
    val socialProvider: String? = null,

    @ColumnInfo(name = "temperature_scale")
    @Expose
    @SerializedName("temperatureScale")
    val temperatureScale: String? = null,

    @ColumnInfo(name = "emails")
    @Expose
    @SerializedName("emails")
    val emails: List<Email>? = null,

    @Embedded
    @Expose
    @SerializedName("lastKnownLocation")
    var lastKnownLocation: Location? = null,

    @Embedded
    @Expose
    var contact: Contact? = null,

    @ColumnInfo(name = "description")
    @Expose
    var description: String? = null,

    @Embedded
    @Expose
    var privacy: Privacy? = null,

    @Expose
    val hasUpdatedProfile: Boolean? = null
) : Parcelable {
    // Marked @Ignore, so settings is never stored in the users table; it only travels through Gson.
    // As a body property it is not parcelled either. After a User is read back from Room or a
    // Parcel this is always null.
    @Ignore
    @Expose
    @SerializedName("settings")
    var settings: Settings? = null

    // fcmToken carries no @Expose, so a Gson set to require @Expose leaves it out of JSON. It is
    // still parcelled like the other constructor fields.
    @Parcelize
    data class Settings(
        @Expose
        @SerializedName("disableNotificationTriggers")
        var disableNotificationTriggers: Int? = null,
        @Expose
        @SerializedName("enableAttachmentEdit")
        var enableAttachmentEdit: Boolean? = null,
        @Expose
        @SerializedName("enableEditCalendarFilters")
        var enableEditCalendarFilters: Boolean? = null,
        @Expose
        @SerializedName("enableLocationTracking")
        var enableLocationTracking: Boolean? = null,
        @Expose
        @SerializedName("receivePushNotifications")
        var receivePushNotifications: Boolean? = null,
        @Expose
        @SerializedName("receiveEmails")
        var receiveEmails: Boolean? = null,
        @Expose
        @SerializedName("layoutSize")
        var layoutSize: Int? = null,
        var fcmToken: String? = null
    ) : Parcelable

    // Email is a plain class rather than a data class, so equality is by identity. Two Users with
    // identical email contents therefore compare unequal in the data-class equals.
    @Parcelize
    class Email(
        @Expose
        @SerializedName("email")
        var email: String? = null,

        @Expose
        @SerializedName("isConfirmed")
        var isConfirmed: Boolean? = null,

        @Expose
        @SerializedName("isPrimary")
        var isPrimary: Boolean? = null
    ) : Parcelable

    // With no @ColumnInfo, the embedded columns are named phoneNumber, facebook and linkedIn.
    // Unlike most User fields, which default to null, these default to empty strings.
    @Parcelize
    class Contact(
        @Expose
        var phoneNumber: String? = "",
        @Expose
        var facebook: String? = "",
        @Expose
        var linkedIn: String? = ""
    ) : Parcelable

    // The column renames matter here: without them, email would clash with User's own email
    // column, and phoneNumber, linkedIn and facebook would clash with Contact's embedded columns.
    @Parcelize
    class Privacy(
        @Expose
        @ColumnInfo(name = "isEmailVisible")
        var email: Boolean? = false,
        @Expose
        @ColumnInfo(name = "isPhoneNumberVisible")
        var phoneNumber: Boolean? = false,
        @Expose
        @ColumnInfo(name = "isLinkedInVisible")
        var linkedIn: Boolean? = false,
        @Expose
        @ColumnInfo(name = "isFacebookVisible")
        var facebook: Boolean? = false
    ) : Parcelable

    class EmailsTypeConverters {
        @TypeConverter
        fun stringToEmails(json: String): List<Email> {
            // The anonymous TypeToken subclass keeps the element type List<Email> at runtime.
            // Without it, erasure leaves Gson unable to build Email objects.
            val type = object : TypeToken<List<Email>>() {}.type
            return gson.fromJson(json, type)
        }

        @TypeConverter
        fun emailsToString(list: List<Email>): String {
            val type = object : TypeToken<List<Email>>() {}.type
            // Passing the explicit type makes the written JSON match what stringToEmails reads
            // back.
            return gson.toJson(list, type)
        }
    }
}
