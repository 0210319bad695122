/*
 * Error type with no message, told apart from the other password-change errors only by its class.
 */
package com.cyrivik.user

class ChangePasswordInvalidError: Throwable()
