/*
 * Supplies paged lists of public calendars from the repository, starting at offset zero and
 * loading PAGE_SIZE items per page.
 */
package com.cyrivik.calendar

import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.paging.PositionalCoroutineBoundaryCallback

const val PAGE_SIZE = 30
const val PAGE_SIZE_INITIAL = 60

class ExploreCalendarsPagingCallback(val calendarRepository: CalendarRepository) : PositionalCoroutineBoundaryCallback<Calendar>(PAGE_SIZE) {
    override suspend fun getInitialPage(pageSize: Int) = calendarRepository.getRemotePublicCalendars(0, pageSize)

    /**
     * Unlike the initial page, pageSize here is inherited from the base callback rather than
     * passed in.
     */
    override suspend fun getPage(position: Int) = calendarRepository.getRemotePublicCalendars(position, pageSize)
}
