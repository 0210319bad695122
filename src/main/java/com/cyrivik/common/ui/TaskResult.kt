/*
 * Outcome of a task as one of three enum constants, with an optional message set through the
 * factory functions.
 */
package com.cyrivik.common.ui

enum class TaskResult {
    Success,
    Failed,
    Ignore;

    /**
     * The message lives on the shared constant, so each factory call replaces it for every
     * reference to that constant.
     */
    var message: String? = null
        private set

    companion object{
        @JvmStatic
        fun success(message: String? = null) = Success.apply { this.message = message }

        @JvmStatic
        fun fail(message: String) = Failed.apply { this.message = message }

        @JvmStatic
        fun ignore(message: String? = null) = Ignore.apply { this.message = message }
    }

}
