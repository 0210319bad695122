/*
 * Unchecked exception signalling that a chosen end comes before the start.
 */
package com.cyrivik.events.edit.usecases.datetime

class EndDateBeforeStartDateError :
    RuntimeException("End date can't be before the start date")
