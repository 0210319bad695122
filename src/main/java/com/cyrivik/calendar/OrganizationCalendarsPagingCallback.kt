/*
 * Supplies paged calendars for one organization, asking the repository for offset zero first and
 * then for each later offset, using the inherited pageSize.
 */
package com.cyrivik.calendar

import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.paging.PositionalCoroutineBoundaryCallback

class OrganizationCalendarsPagingCallback(
        val organizationId: String,
        val calendarRepository: CalendarRepository
) : PositionalCoroutineBoundaryCallback<Calendar>(PAGE_SIZE) {
    override suspend fun getInitialPage(pageSize: Int) = calendarRepository.getRemoteOrganizationCalendars(organizationId, 0, pageSize)

    override suspend fun getPage(position: Int) = calendarRepository.getRemoteOrganizationCalendars(organizationId, position, pageSize)
}
