package com.cyrivik.calendar.people.usecases

/**
 * Unchecked exception thrown by ChangeMemberPermissionsUseCase when the calendar link is missing
 * or lacks edit rights.
 */
class EditPermissionNotFound : RuntimeException("Current user doesn't have enough permissions to edit other members!")
