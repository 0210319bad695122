/*
 * Room type converters that store Filter lists as JSON strings. The anonymous TypeToken keeps the
 * generic element type at runtime, so entries read back as Filter objects.
 */
package com.cyrivik.calendar

import androidx.room.TypeConverter
import com.cyrivik.calendar.model.Filter
import com.cyrivik.common.dependencies.gson
import com.google.gson.reflect.TypeToken

class CalendarTypeConverters {

    @TypeConverter
    fun jsonToFilterArray(value: String?): ArrayList<Filter>? =
        gson.fromJson<ArrayList<Filter>>(value, object : TypeToken<ArrayList<Filter>>() {}.type)

    @TypeConverter
    fun filterArrayToJson(arr: ArrayList<Filter>?): String? = gson.toJson(arr)
}
