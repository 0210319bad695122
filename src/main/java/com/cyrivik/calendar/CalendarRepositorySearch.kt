/*
 * Searches calendars for a query and merges several sources into one list. Followed calendars from
 * the local link table come first. Then come the selected organisation's calendars, if one is
 * selected, and public calendars, unless the organisation hides explore. Both come from the API
 * when online and from local tables when offline. Each source is trimmed to the same range on its
 * own, so every source can add that many items.
 */
package com.cyrivik.calendar

import com.cyrivik.auth.SessionManager
import com.cyrivik.calendar.model.CalendarsMapper
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.common.dependencies.gson
import com.cyrivik.common.utils.trimToRange
import com.cyrivik.events.model.db.SearchCalendarItem
import kotlinx.coroutines.Deferred
import java.net.URLEncoder

suspend fun CalendarRepository.searchCalendarItems(query: String, trimRange: IntRange): List<SearchCalendarItem> {
    // An organisation id is sent as a URL-encoded one-element JSON array filter, and null sends no
    // filter; every call asks for the first page of 10.
    val search: (String?) -> Deferred<List<CalendarApiModel>> = {
        calendarApiService
                .getPublicCalendarsDeferred(pageIndex = 0, pageSize = 10,
                        filterJson = it?.let { URLEncoder.encode(gson.toJson(arrayListOf(it)), "utf-8") },
                        searchText = query)
    }

    val app = weakApp.get()!!
    val userId = SessionManager.getInstance(app).accountUserId ?: ""

    val result = arrayListOf<SearchCalendarItem>()
    // Wrapping the query in % makes the LIKE match find it anywhere in the text.
    db.calendarLinkDao().getAllFollowedCalendarsList(userId, "%$query%").trimToRange(trimRange).forEach {
        result.add(SearchCalendarItem(query, it))
    }
    val selectedOrg = db.organisationDao().getSelectedOrganisation()
    // Public calendars are left out when the selected organisation hides explore
    val hideExplore = selectedOrg?.hideExplore ?: false
    if (app.isConnected()) {
        if (selectedOrg != null) {
            result.addAll(
                search.invoke(selectedOrg.organisationId).await()
                    .trimToRange(trimRange)
                    .map { SearchCalendarItem(query, it.toDbModel()) }
            )
        }
        if (!hideExplore) {
            result.addAll(search.invoke(null).await().trimToRange(trimRange).map { SearchCalendarItem(query, it.toDbModel()) })
        }
    } else {
        if (selectedOrg != null) {
            result.addAll(db.calendarDao().searchOrganizationCalendars("%$query%").trimToRange(trimRange).map {
                SearchCalendarItem(query, it)
            })
        }
        if (!hideExplore) {
            result.addAll(db.calendarDao().searchPublicCalendars("%$query%").trimToRange(trimRange).map {
                SearchCalendarItem(query, it)
            })
        }
    }
    // distinctBy keeps the first item for each calendar id, so earlier sources such as followed
    // calendars win.
    return result
        .distinctBy { it.calendar.calendarId }
        .onEach {
            CalendarsMapper.dbToDomain(it.calendar)
        }
}
