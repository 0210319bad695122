/*
 * Lets Room store DisplayProperties as JSON text through the shared gson instance, converting both
 * ways.
 */
package com.cyrivik.activity.model.db

import androidx.room.TypeConverter
import com.cyrivik.activity.model.api.DisplayProperties
import com.cyrivik.common.dependencies.gson

class DisplayPropertiesTypeConverters {
    @TypeConverter
    fun stringToDisplayProperties(jsonString: String?): DisplayProperties? {
        // A NULL column reads back as null and is never passed to gson.
        return if (jsonString != null) {
            gson.fromJson(jsonString, DisplayProperties::class.java)
        } else null
    }

    @TypeConverter
    fun displayPropertiesToString(properties: DisplayProperties?): String? {
        // Null properties are stored as a NULL column rather than serialized.
        return if (properties != null) {
            gson.toJson(properties)
        } else null
    }
}
