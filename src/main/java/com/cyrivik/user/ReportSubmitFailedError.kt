/*
 * Error type with no message, told apart from other report errors only by its class.
 */
package com.cyrivik.user

class ReportSubmitFailedError : Throwable()
