/*
 * Downloads RSVPs for every linked calendar on the IO dispatcher, one calendar after another, and
 * logs rather than rethrows any failure.
 */
package com.cyrivik.events.rsvp.usecases

import com.cyrivik.calendar.CalendarRepository
import com.cyrivik.events.rsvp.RsvpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class DownloadAllRsvpsUseCase(
    private val rsvpRepo: RsvpRepository,
    private val calendarRepository: CalendarRepository
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            try {
                val links = calendarRepository.getAllCalendarLinks()
                // A null link list skips the loop, and because the catch wraps the whole loop, the
                // first failing calendar stops all later ones.
                links?.forEach {
                    rsvpRepo.downloadCalendarRsvps(it.calendarId)
                }
            } catch (e: Exception) {
                Timber.e("downloadCalendarRsvps encountered an exception...")
                e.printStackTrace()
            }
        }
    }
}
