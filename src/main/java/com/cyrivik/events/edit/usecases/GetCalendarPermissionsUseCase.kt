/*
 * Looks up the calendar link for a given id from the concrete calendar repository and passes
 * through null when it has none.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.CalendarRepository
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.common.usecases.UseCase

class GetCalendarPermissionsUseCase(
  private val calendarRepo: CalendarRepository
) : UseCase<String, CalendarLink?> {

  override suspend fun onExecute(parameter: String) : CalendarLink? {
    return calendarRepo.getCalendarLink(parameter)
  }
}
