/*
 * Room row for a saved search hint, parcelable so instances can be passed in bundles or intents.
 */
package com.cyrivik.calendar.search.db

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * The unique index on hint means a second row with the same hint text conflicts with the existing
 * one.
 */
@Parcelize
@Entity(tableName = "search_hints", indices = [Index("hint", unique = true)])
data class SearchHint(

    @ColumnInfo(name = "key")
    @PrimaryKey(autoGenerate = true)
    val key: Int = 0,

    @ColumnInfo(name = "hint")
    val hint: String,

    @ColumnInfo(name = "date")
    val date: String
) : Parcelable
