package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.model.Filter
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.model.DynamicColorType

class GetDynamicColorUseCase : UseCase<GetDynamicColorUseCaseInput, Pair<String, DynamicColorType>> {

  override suspend fun onExecute(parameter: GetDynamicColorUseCaseInput) : Pair<String, DynamicColorType> {

    val (originatingCalendar, currentCalendar, matchingTags) = parameter

    val originatingCalendarFilters = originatingCalendar?.filters
    var calendarColor = originatingCalendar?.color

    var tags = matchingTags ?: emptyList()
    var tagMatch: String? = null
    var source: DynamicColorType = DynamicColorType.Calendar

    // Calendar filters take precedence over the originating calendar's own filters; those are
    // searched only when the calendar gives no match.
    if (tags.isNotEmpty() ) {
      val calendarFilters = currentCalendar?.filters
      if (calendarFilters != null) {
        tagMatch = searchTag(calendarFilters, tags)
        source = DynamicColorType.Filter
      }
      if (tagMatch == null && originatingCalendarFilters != null) {
        tagMatch = searchTag(originatingCalendarFilters, tags)
        source = DynamicColorType.Filter
      }
    }

    // Resets the source, since it may have been set to Filter while no tag matched.
    if (tagMatch == null)
      source = DynamicColorType.Calendar
    else
      calendarColor = tagMatch

    // Falls back to black when neither a tag color nor an originating calendar color exists.
    return Pair(calendarColor ?: "#000000", source)
  }

  // Looks up the tags in the keyword-sorted filters and returns the color of the first match
  private fun searchTag(filters: ArrayList<Filter>, itemTagList: List<String>): String?{
    // Binary search requires a list sorted by the same keyword comparison used below.
    var sortedFilters = filters.sortedBy { it.keyword }

    var searchKey: Filter
    var position: Int = -1
    // Tags are tried in order, so the earliest matching tag decides the color.
    for (tag in itemTagList) {
      searchKey = Filter(keyword = tag)
      position = sortedFilters.binarySearch(searchKey, Comparator { l: Filter, r: Filter -> l.keyword.compareTo(r.keyword) })
      if (position >-1) {
        break
      }
    }
    return if (position > -1) sortedFilters[position].color else null
  }
}
