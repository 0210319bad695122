/*
 * Lists the error kinds passed to the views' showError methods.
 */
package com.cyrivik.events.edit.ui

enum class ErrorStatus {

    NetworkError,
    EventNameMandatory,
    EndDateBeforeStartDateError,
    StartDateAfterEndDateError
}
