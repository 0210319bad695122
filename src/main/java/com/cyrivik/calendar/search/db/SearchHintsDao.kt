/*
 * Room access to the search_hints table to add hints, filter them by a text pattern and remove
 * them.
 */
package com.cyrivik.calendar.search.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchHintsDao {

    /**
     * Because hint is uniquely indexed, inserting known text deletes the old row and stores the
     * new one, for example with a newer date.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchHint: SearchHint)

    /**
     * The pattern is used as given, so any wildcards must come from the caller; date is text, so
     * rows are sorted by string comparison.
     */
    @Query("SELECT * FROM search_hints WHERE hint LIKE :queryString ORDER BY date DESC")
    fun selectSearchHints(queryString: String): List<SearchHint>

    @Delete
    fun delete(searchHint: SearchHint)

}
