/*
 * Error type with no message, told apart from other errors only by its class.
 */
package com.cyrivik.user

class AccountDeletedError : Throwable()
