/*
 * Immutable load status; the private constructor limits values to the shared LOADED, LOADING and
 * UPDATED instances or to results of error().
 */
package com.cyrivik.common.data.paging.helper

/**
 * Data class for the service status
 */
data class NetworkState private constructor(val status: Status, val msg: String? = null, val code: Int = 0) {

    enum class Status {
        UPDATED, RUNNING, SUCCESS, FAILED
    }

    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        val UPDATED = NetworkState(Status.UPDATED)
        /**
         * Only FAILED states carry msg and code, and data class equality makes two errors with the
         * same msg and code equal.
         */
        fun error(msg: String?, code: Int = 0) = NetworkState(Status.FAILED, msg, code)
    }
}
