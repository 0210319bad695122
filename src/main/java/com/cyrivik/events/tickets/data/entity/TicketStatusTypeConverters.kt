/*
 * Converts linkedCalendars to JSON text and back with the shared gson instance, called by Room
 * through the entity's TypeConverters annotation.
 */
package com.cyrivik.events.tickets.data.entity

import androidx.room.TypeConverter
import com.cyrivik.common.dependencies.gson
import com.google.gson.reflect.TypeToken

class TicketStatusTypeConverters {

    @TypeConverter
    fun fromString(value: String?): ArrayList<String>? {
        value?.let {
            if (!it.equals("[]", ignoreCase = false)) {
                // The anonymous TypeToken keeps the String element type that erasure drops, so
                // gson builds an ArrayList<String>.
                val typeToken = object : TypeToken<ArrayList<String>>() {}.type
                return gson.fromJson<ArrayList<String>>(it, typeToken)
            }
        }
        return null
    }
    @TypeConverter
    fun fromArrayList(list: ArrayList<String>?): String? {
        list?.let {
            // An empty list is stored as null, so it reads back as null rather than empty.
            if (list.isEmpty().not()) {
                return gson.toJson(it)
            }
        }
        return null
    }

}
