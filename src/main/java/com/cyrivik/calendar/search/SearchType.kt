package com.cyrivik.calendar.search

/**
 * Used to determined types of search.
 */
enum class SearchType{
    /**
     * All searches both scopes and caps events and calendars with AllSearchItemsTrimRange.
     */
    All,
    Calendars,
    Events
}
