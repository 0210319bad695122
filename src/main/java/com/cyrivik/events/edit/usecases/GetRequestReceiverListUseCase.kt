/*
 * Builds the receiver list from the calendars the user may add to, with the calendar matching the
 * given id pre-checked.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.ICalendarRepository
import com.cyrivik.events.edit.ui.model.RequestReceiverItemModel

class GetRequestReceiverListUseCase(val calendarRepo: ICalendarRepository) {
    /**
     * With calendars A and B and calendarId B, A comes back unchecked and B checked. An id
     * matching no calendar leaves every item unchecked.
     */
    suspend fun execute(calendarId: String):List<RequestReceiverItemModel>{
        // calendars without a name are left out
        return calendarRepo.getMyCalendarWithAddPermissions().mapNotNull {
          it.name?.let { name ->
              RequestReceiverItemModel(
                  url = it.coverPhoto?.croppedUrl,
                  id = it.calendarId,
                  isChecked = it.calendarId == calendarId,
                  name = name
              )
          }
        }
    }
}
