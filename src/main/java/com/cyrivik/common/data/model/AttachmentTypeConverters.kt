/*
 * Room converters storing a List<Attachment> column as one JSON string through the shared gson
 * instance; null stays null in both directions.
 */
package com.cyrivik.common.data.model

import androidx.room.TypeConverter
import com.cyrivik.common.dependencies.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class AttachmentTypeConverters {
    @TypeConverter
    fun stringToAttachment(json:String?): List<Attachment>? {
       return json?.let {
           // The anonymous TypeToken keeps the element type despite erasure, so Gson builds
           // Attachment objects.
           val listType: Type = object: TypeToken<List<Attachment>>(){}.type
           gson.fromJson(it,listType)
       }
    }

    @TypeConverter
    fun attachmentToString(list: List<Attachment>?): String? {
        return list?.let {
            val listType: Type = object: TypeToken<List<Attachment>>(){}.type
            gson.toJson(it, listType)
        }
    }
}
