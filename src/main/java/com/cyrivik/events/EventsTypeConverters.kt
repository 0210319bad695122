/*
 * Room converters that store ArrayList<String> columns as JSON text using the shared gson
 * instance. Null and empty lists are both stored as null, and "[]" reads back as null.
 */
package com.cyrivik.events

import androidx.room.TypeConverter

import com.cyrivik.common.dependencies.gson

import com.google.gson.reflect.TypeToken

class EventsTypeConverters {
    @TypeConverter
    fun fromString(value: String?): java.util.ArrayList<String>? {
        // The match is exact and case-sensitive, so "[ ]" with a space still parses to an empty
        // list.
        return if(value != null && !value.equals("[]", false)) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime for gson.
            val listType = object : TypeToken<java.util.ArrayList<String>>() {}.type
            gson.fromJson<java.util.ArrayList<String>>(value, listType)
        }else null
    }

    @TypeConverter
    fun fromArrayList(list: java.util.ArrayList<String>?): String? {
        return if(list != null && list.isNotEmpty()) {
            gson.toJson(list)
        }else null
    }
}
