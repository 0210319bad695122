/*
 * Lists the error kinds a people view receives through showError; several entries share names with
 * exceptions in the usecases package.
 */
package com.cyrivik.calendar.people.ui

enum class ErrorStatus {
    InvitationNotConfirmed,
    IsPersonalCalendar,
    NotCalendarOwner,
    NotEnoughPermissions,
    InternalServerError,
    NetworkError,
    NoMembersSelected,
    MemberLimitReached,
    UserWithoutFullPermissions,
    CantRemoveYourself,
    EditPermissionNotFound
}
