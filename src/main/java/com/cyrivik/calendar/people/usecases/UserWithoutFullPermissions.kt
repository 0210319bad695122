/*
 * Exception thrown by SetOwnerUseCase when the chosen member lacks full permissions.
 */
package com.cyrivik.calendar.people.usecases

class UserWithoutFullPermissions :
    RuntimeException("User needs to have full permissions before becoming the owner of the calendar.")
