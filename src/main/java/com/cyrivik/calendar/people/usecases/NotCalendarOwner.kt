/*
 * Exception thrown by SetOwnerUseCase when the calendar link says the caller is not the owner.
 */
package com.cyrivik.calendar.people.usecases

class NotCalendarOwner :
    RuntimeException("You can't change the owner since you are not the owner of this calendar.")
