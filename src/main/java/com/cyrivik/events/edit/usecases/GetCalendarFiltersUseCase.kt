/*
 * Returns the filters for a calendar id by reading that calendar's tags from the calendar
 * repository, without further filtering.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.ICalendarRepository
import com.cyrivik.calendar.model.Filter
import com.cyrivik.common.usecases.UseCase

class GetCalendarFiltersUseCase(
  val calendarRepo: ICalendarRepository
) : UseCase<String, List<Filter>> {

  override suspend fun onExecute(parameter: String): List<Filter> {
      return calendarRepo.getTags(parameter)
  }
}
