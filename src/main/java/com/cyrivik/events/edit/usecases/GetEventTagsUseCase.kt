/*
 * Builds display tags for a calendar, coloring each tag name with the first calendar filter whose
 * display name matches it case-insensitively. Tag names come from the passed list when given,
 * otherwise from the stored event, otherwise an empty list.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.ICalendarRepository
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.IEventRepository
import com.cyrivik.events.edit.ui.Tag

class GetEventTagsUseCase(
    private val calendarRepo: ICalendarRepository,
    private val eventRepo: IEventRepository
) : UseCase<Triple<String, String?, List<String>?>, List<Tag>> {

    override suspend fun onExecute(parameter: Triple<String, String?, List<String>?>): List<Tag> {
        return parameter.let { input ->
            val(calendarId, eventId, tags) = input
            val calendar = calendarRepo.getLocalCalendar(calendarId)
            calendar?.filters.let { filters ->
                val eventTags = tags ?: eventId?.let {
                    eventRepo.getDbEvent(it)?.tags
                } ?: listOf()

                eventTags.let { tags ->
                    tags.map {
                        val color = filters?.filter {filter ->
                            filter.displayName.equals(it, true)
                        }.let {
                             // No calendar, no filters or no matching filter leaves the tag's
                             // color null.
                             if (it.isNullOrEmpty())
                                 null
                             else
                                 it[0].color
                        }
                        Tag(
                            name = it,
                            color = color
                        )
                    }
                }
            }
        }
    }
}
