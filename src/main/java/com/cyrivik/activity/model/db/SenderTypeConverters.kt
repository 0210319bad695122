/*
 * Room type converters that store a Sender as a JSON string column through the shared Gson
 * instance and read it back; a null value maps to null in both directions.
 */
package com.cyrivik.activity.model.db

import androidx.room.TypeConverter

import com.cyrivik.common.dependencies.gson

class SenderTypeConverters {

    @TypeConverter
    fun stringToSender(jsonString: String?): Sender? {
        val type = Sender::class.java
        return jsonString?.let { gson.fromJson(it, type) }
    }

    @TypeConverter
    fun senderToString(sender: Sender?): String? {
        return sender?.let { gson.toJson(it) }
    }
}
