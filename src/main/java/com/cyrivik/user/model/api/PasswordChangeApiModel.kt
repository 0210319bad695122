/*
 * Pairs the old and new password strings; both are required non-null.
 */
package com.cyrivik.user.model.api

class PasswordChangeApiModel(
        val oldPassword: String,
        val newPassword: String
)
