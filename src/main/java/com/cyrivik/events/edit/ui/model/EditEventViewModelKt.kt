/*
 * Twelve color resource ids in a fixed order, held in a mutable list visible within the module.
 */
@file:JvmName("EditEventViewModelKt")

package com.cyrivik.events.edit.ui.model

import com.cyrivik.R

internal val DEFAULT_EVENT_COLOR_IDS =
    mutableListOf(R.color.blood_red, R.color.peach_orange, R.color.skin_pink, R.color.summer_yellow, R.color.mint_green, R.color.forrest_green, R.color.navy_blue, R.color.ocean_blue, R.color.baby_blue, R.color.dusk_blue, R.color.royal_purple, R.color.coal_grey)
