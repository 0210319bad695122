/*
 * Parcelable tickets permissions UI state whose defaults mean hidden, with no color, title or
 * link.
 */
package com.cyrivik.events.tickets.model.ui

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TicketsPermissionsUiModel(
        val shouldShow: Boolean = false,
        val color: String? = null,
        val title: String? = null,
        val url: String? = null
) : Parcelable
