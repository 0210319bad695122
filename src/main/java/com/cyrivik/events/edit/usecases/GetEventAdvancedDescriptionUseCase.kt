/*
 * Turns a stored event's attachments into advanced description elements; a null id, a missing
 * event or null attachments all yield an empty list.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.IEventRepository
import com.cyrivik.events.edit.ui.model.AdvancedDescriptionElement
import com.cyrivik.events.edit.usecases.mappers.toDomain

class GetEventAdvancedDescriptionUseCase(
    private val eventRepository: IEventRepository,
) : UseCase<String?, List<AdvancedDescriptionElement>> {

    override suspend fun onExecute(eventId: String?): List<AdvancedDescriptionElement> {
        return eventId?.let {
            eventRepository.getDbEvent(eventId)?.attachments?.toDomain()
        } ?: listOf()
    }
}
