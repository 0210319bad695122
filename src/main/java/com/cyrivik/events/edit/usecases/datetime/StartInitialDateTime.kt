package com.cyrivik.events.edit.usecases.datetime

/**
 * Tags the start field; type 1 is the value this object passes to InitialDateTimeType.
 */
object StartInitialDateTime: InitialDateTimeType(type = 1)
