/*
 * Unchecked exception reporting that an event's date or time is missing.
 */
package com.cyrivik.events.edit.usecases.datetime

class InvalidDateTimeInput :
    RuntimeException("Missing event date or time!")
