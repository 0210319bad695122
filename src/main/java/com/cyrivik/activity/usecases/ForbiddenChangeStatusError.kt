/*
 * A Throwable with no message or cause, extending Throwable directly.
 */
package com.cyrivik.activity.usecases

class ForbiddenChangeStatusError: Throwable()
