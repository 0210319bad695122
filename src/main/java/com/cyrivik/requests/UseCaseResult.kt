/*
 * Outcome of a completion update; Error makes AssignCompleteHandler show a snackbar.
 */
package com.cyrivik.requests

enum class UseCaseResult {
    Success,
    Error
}
