package com.cyrivik.events.edit.usecases.datetime

/**
 * Tags the start field; 1 is the hour offset this object passes to InitialDateTimeType.
 */
object StartInitialDateTime: InitialDateTimeType(hourOffset = 1)
