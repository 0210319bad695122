/*
 * Lists the error cases that the edit View can show through showError.
 */
package com.cyrivik.calendar.edit.ui

enum class ErrorStatus {
    NetworkError,
    CalendarNameMandatory,
    InvalidCalendar,
    PublicPersonaCalendar,
    PublicCoverPhotoMandatory,
    PublicPermissionChangeNotPermitted
}
