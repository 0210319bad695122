/*
 * Room row of the organisations table, keyed by organisation_id, and Parcelable so a whole
 * instance can be passed in a Bundle or Intent.
 */
package com.cyrivik.organisations

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * A null selected value never matches the DAO's selected = 1 queries, so it behaves as not
 * selected.
 */
@Parcelize
@Entity(tableName = "organisations")
data class Organisation(
    @ColumnInfo(name = "organisation_id")
    @PrimaryKey
    val organisationId: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "visibility")
    val visibility: String?,
    @ColumnInfo(name = "short_name")
    val shortName: String?,
    @ColumnInfo(name = "logo_url")
    val logoURL: String?,
    @ColumnInfo(name = "selected")
    val selected: Boolean?,
    @ColumnInfo(name = "should_prompt_info")
    val shouldPromptInfo: Boolean?,
    @ColumnInfo(name = "should_hide_explore")
    val hideExplore: Boolean
) : Parcelable
