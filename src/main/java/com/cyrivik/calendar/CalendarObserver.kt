package com.cyrivik.calendar

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.cyrivik.calendar.model.CalendarsMapper
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.resource.Resource

/**
 * Posts every non-null calendar received from the database to [result] as a successful resource
 * holding its domain form.
 **/
internal class CalendarObserver(private val result: MediatorLiveData<Resource<*>>) :
    Observer<Calendar> {
    /**
     * Null emissions are dropped, so a missing calendar leaves the last posted value in place.
     */
    override fun onChanged(t: Calendar?) {
        if (t != null) {
            result.value = Resource.success(CalendarsMapper.dbToDomain(t))
        }
    }
}
