/*
 * Simple checks on user input: email format against the platform email pattern, leading or
 * trailing whitespace in a password, and password and name lengths within inclusive bounds.
 */
package com.cyrivik.common.utils

import android.text.TextUtils
import android.util.Patterns

const val NAME_MIN_LENGTH = 3
const val NAME_MAX_LENGTH = 40

const val PASSWORD_MIN_LENGTH = 6
const val PASSWORD_MAX_LENGTH = 30

fun isValidEmail(email: CharSequence): Boolean {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/**
 * Only whitespace at the ends counts, since trim strips just those; "a b" gives false, " ab" gives
 * true.
 */
fun passwordContainsWhitespaces(password: String): Boolean {
    val passwordLength = password.length
    val trimmedPasswordLength = password.trim().length
    return trimmedPasswordLength != passwordLength
}

fun isValidPasswordLength(password: String): Boolean {
    val passwordLength = password.length
    // Both bounds are inclusive, so lengths 6 and 30 pass and 5 fails.
    return passwordLength in PASSWORD_MIN_LENGTH..PASSWORD_MAX_LENGTH
}

fun isValidNameLength(name: String): Boolean {
    val nameLength = name.length
    return nameLength in NAME_MIN_LENGTH..NAME_MAX_LENGTH
}
