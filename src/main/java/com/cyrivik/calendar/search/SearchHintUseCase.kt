package com.cyrivik.calendar.search

import com.cyrivik.calendar.search.db.SearchHintsDao
import com.cyrivik.common.usecases.UseCase

/**
 * Finds the saved searches that contain the trimmed query, headed by {@link SearchHintHeaderType}.
 */
class SearchHintUseCase(private val searchHintsDao: SearchHintsDao) : UseCase<String, List<Any>> {

    override suspend fun onExecute(parameter: String): List<Any> {
        // For example, " cal " becomes "%cal%".
        val hints = searchHintsDao.selectSearchHints("%${parameter.trim()}%")
        // No header without hints, so an empty result stays empty.
        return if (hints.isEmpty()) emptyList() else listOf<Any>(SearchHintHeaderType) + hints
    }
}
