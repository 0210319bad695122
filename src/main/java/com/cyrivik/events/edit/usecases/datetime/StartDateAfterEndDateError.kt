/*
 * Unchecked error raised when an edited start would not precede the end.
 */
package com.cyrivik.events.edit.usecases.datetime

class StartDateAfterEndDateError : RuntimeException("Start date can't be after the end date")
