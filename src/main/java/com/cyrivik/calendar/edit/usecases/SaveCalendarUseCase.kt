/*
 * Checks a calendar API model and then creates or updates it through the repository. A blank name
 * fails first. A public calendar must not link to a personal calendar, and it needs a cover photo
 * other than the placeholder. Any exception stops the call before the repository write.
 */
package com.cyrivik.calendar.edit.usecases

import com.cyrivik.calendar.CalendarRepository
import com.cyrivik.calendar.edit.ui.VisibilityType
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.common.usecases.UseCase

class SaveCalendarUseCase(val calendarRepository: CalendarRepository) :
    UseCase<CalendarApiModel, Unit> {

    override suspend fun onExecute(parameter: CalendarApiModel) {
        when {
            parameter.name.isNullOrBlank() -> {
                throw NameIsMandatory()
            }
            VisibilityType.Public.displayName == parameter.visibility -> {
                val calendarLink = calendarRepository.getCalendarLink(parameter.calendarId ?: "")
                // A null link counts as not personal, so the check moves on to the cover photo.
                if (calendarLink?.isPersonal == true) {
                    throw PublicPersonalCalendar()
                }
                when {
                    parameter.coverPhoto == null ||
                            parameter.coverPhoto?.croppedUrl == DEFAULT_PHOTO_URL -> {
                        throw PublicCoverPhotoIsMandatory()
                    }
                }
            }
        }

        when {
            // A null or blank id creates a new calendar; any other id saves over the existing one.
            parameter.calendarId.isNullOrBlank() -> {
                calendarRepository.createCalendar(parameter)
            }
            else -> {
                calendarRepository.saveCalendar(parameter)
            }
        }
    }
}
