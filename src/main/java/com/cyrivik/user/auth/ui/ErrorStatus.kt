/*
 * Lists the failure kinds a login view can be asked to show.
 */
package com.cyrivik.user.auth.ui

enum class ErrorStatus {
    NetworkError,
    EmailIsMandatory,
    AccountNotFound
}
