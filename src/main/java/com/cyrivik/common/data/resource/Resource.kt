/*
 * Bundles loaded data with its Status, an optional message, an optional refresh callback and the
 * Source it came from. Equality, hashing and the string form use only status, message and data, so
 * instances differing only in refresh or source count as equal.
 */
package com.cyrivik.common.data.resource

/**
 * A generic class that contains data and status about loading this data.
 */
class Resource<out T>(val status: Status, val data: T?, val message: String?, val refresh: (() -> Unit)? = null, val source: Source = Source.Database) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val resource = other as Resource<*>
        // A reference check is enough here because each Status constant is a single instance.
        if (status !== resource.status) return false
        // Two null messages match; a null message against a non-null one does not.
        if (if (message != null) message != resource.message else resource.message != null) return false
        return if (data != null) data == resource.data else resource.data == null
    }

    /**
     * Folds the same three fields that equals compares, so equal resources hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}'
    }

    companion object {
        fun <T> success(data: T?, refresh: (() -> Unit)? = null, source: Source = Source.Database): Resource<T> {
            return Resource(Status.SUCCESS, data, null, refresh, source)
        }

        /**
         * Only error sets a message; the other factories leave it null.
         */
        fun <T> error(msg: String, data: T?, refresh: (() -> Unit)? = null, source: Source = Source.Database): Resource<T> {
            return Resource(Status.ERROR, data, msg, refresh, source)
        }

        fun <T> loading(data: T?, refresh: (() -> Unit)? = null, source: Source = Source.Database): Resource<T> {
            return Resource(Status.LOADING, data, null, refresh, source)
        }
    }
}
