/*
 * Downloads the RSVPs of one calendar, whose id arrives as the use case parameter.
 */
package com.cyrivik.events.rsvp.usecases

import com.cyrivik.common.usecases.CompletableUseCase
import com.cyrivik.events.rsvp.RsvpRepository
import timber.log.Timber

class DownloadRsvpsUseCase(val rsvpRepo: RsvpRepository) : CompletableUseCase<String> {

    override suspend fun onExecute(parameter: String) {
        // Exceptions are logged and swallowed, so onExecute returns normally even when the
        // download fails.
        try {
            rsvpRepo.downloadCalendarRsvps(parameter)
        } catch (e: Exception) {
            Timber.e("downloadCalendarRsvps encountered an exception...")
            e.printStackTrace()
        }
    }
}
