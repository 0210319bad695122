/*
 * Lets Room store a set of strings as one JSON string and read it back, both directions going
 * through the shared gson instance.
 */
package com.cyrivik.events.rsvp

import androidx.room.TypeConverter
import com.cyrivik.common.dependencies.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RsvpTypeConverters {
    @TypeConverter
    fun stringSetToString(value: Set<String>?): String? {
        return gson.toJson(value)
    }

    @TypeConverter()
    fun stringToStringSet(str: String?): Set<String>? {
        // The TypeToken keeps the Set<String> type at runtime, which generic erasure would
        // otherwise lose.
        val type: Type = object : TypeToken<Set<String>>() {}.type

        return gson.fromJson<Set<String>>(str, type)
    }
}
