/*
 * Marks an initial value as start or end, with an hour offset for fallback.
 */
package com.cyrivik.events.edit.usecases.datetime

sealed class InitialDateTimeType(
    val hourOffset: Int,
)
