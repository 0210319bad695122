package com.cyrivik.calendar.search

import com.cyrivik.calendar.CalendarRepository
import com.cyrivik.calendar.search.db.SearchHint
import com.cyrivik.calendar.search.db.SearchHintsDao
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.common.utils.trimToRange
import com.cyrivik.common.utils.toISO8601UTC
import com.cyrivik.events.EventRepository

import org.joda.time.DateTime

/**
 * Searches events and/or calendars for the trimmed query and saves the query as a {@link SearchHint}.
 *
 * The {@link SearchType} decides what is searched: <i>All</i> searches Calendars and Events and limits the results
 * to {@link AllSearchItemsTrimRange}, while the other types search only items of their scope.
 */
internal class SearchUseCase(private val eventRepository: EventRepository,
                             val calendarRepository: CalendarRepository, private val searchHintsDao: SearchHintsDao) : UseCase<Pair<SearchType, String>, List<Any>>{

    override suspend fun onExecute(parameter: Pair<SearchType, String>): List<Any> {
        val query = parameter.second.trim()
        val searchType = parameter.first
        // Queries need at least four characters after trimming, so "abc" is rejected. The isBlank
        // check is already covered by the length check.
        if (query.length <= 3 || query.isBlank()) {
            throw RuntimeException("Cannot use whitespaces!")
        }
        val now = DateTime.now()
        // The hint is saved before searching, so it is kept even if a repository call later fails.
        searchHintsDao.insert(SearchHint(hint = query, date = now.toISO8601UTC()))
        val shouldFilterCount = searchType == SearchType.All
        // A null range means no cap, so single-scope searches return every match.
        val trimRange = if(shouldFilterCount) AllSearchItemsTrimRange else null

        val searchResult = mutableListOf<Any>()
        if(searchType == SearchType.All || searchType == SearchType.Events){
            val events = eventRepository.searchEvents(query)
            if(events.isNotEmpty()){
                // The header is added only when results exist, so an empty section never shows a
                // bare header.
                searchResult.add(SearchEventHeaderType)
                searchResult.addAll(events.trimToRange(trimRange))
            }
        }
       if(searchType == SearchType.All || searchType == SearchType.Calendars){
           // Calendars are trimmed by the repository, while events are trimmed here after the full
           // search.
           val calendars =  calendarRepository.searchCalendars(query, trimRange)
           if(calendars.isNotEmpty()){
               searchResult.add(SearchCalendarsHeaderType)
               searchResult.addAll(calendars)
           }
       }
        return searchResult
    }
}
