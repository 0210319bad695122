/*
 * Exception signalling that the caller has no permission to make a change.
 */
package com.cyrivik.calendar.people.usecases

class NoPermissionsToChange : RuntimeException("No permissions to change.")
