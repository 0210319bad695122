package com.cyrivik.common.data.model

/**
 * ListModel is a simple model that has no paging.
 */
interface ListModel<T> {
    /**
     * The full list, with no paging.
     */
    val itemList: List<T>
}
