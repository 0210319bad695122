/*
 * Sets an event's completed flag by id in the event repository, running the call on the IO
 * dispatcher instead of the caller's thread.
 */
package com.cyrivik.main.usecases

import com.cyrivik.events.IEventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeCompletedStatusUseCase(
    private val eventRepository: IEventRepository
) {
    suspend fun execute(eventId: String, completed: Boolean) =
        withContext(Dispatchers.IO) {
            eventRepository.updateCompletedStatus(eventId, completed)
        }
}
