/*
 * Maps the observed database row for one calendar id to its domain form, re-running the mapping on
 * every row change. Success is judged only by whether a value is present.
 */
package com.cyrivik.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.cyrivik.calendar.model.CalendarsMapper
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.AppExecutors
import com.cyrivik.common.data.resource.DatabaseResource

/**
 * Database resource observing the calendar with [id] and emitting its domain form.
 */
open class DbCalendarResource(
    private val repository: CalendarRepository,
    private val id: String,
    executors: AppExecutors,
) : DatabaseResource<Calendar>(executors) {
    override fun loadFromDb(): LiveData<Calendar> {
        val result =
            repository.db.calendarDao().getCalendarObservable(id).switchMap { calendarModel ->
                liveData {
                    // A null row, when no calendar with this id is stored, emits nothing for that
                    // change, so observers keep the last calendar instead of receiving null.
                    if (calendarModel != null) {
                        val cal = CalendarsMapper.dbToDomain(calendarModel)
                        emit(cal)
                    }
                }
            }

        return result
    }

    /**
     * A null value counts as failure, since the mapped stream itself never emits null.
     */
    override fun isSuccessful(data: Calendar?): Boolean {
        return data != null
    }
}
