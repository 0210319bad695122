/*
 * Converts TaskStatus to and from a JSON string through the shared Gson instance, letting Room
 * keep it in a single column; a null value maps to null in both directions.
 */
package com.cyrivik.events.model.db

import androidx.room.TypeConverter
import com.cyrivik.common.dependencies.gson
import com.google.gson.reflect.TypeToken

class TaskStatusTypeConverters {
    @TypeConverter
    fun fromString(json: String?): TaskStatus? {
        if (json != null) {
            val type = object : TypeToken<TaskStatus>() {}.type
            return gson.fromJson(json, type)
        }
        return null
    }

    @TypeConverter
    fun toString(task: TaskStatus?): String? {
        if (task != null) {
            val type = object : TypeToken<TaskStatus>() {}.type
            return gson.toJson(task, type)
        }
        return null
    }
}
