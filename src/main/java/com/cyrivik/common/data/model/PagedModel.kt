package com.cyrivik.common.data.model

/**
 * PagedModel is a model backed by a list that is paged through a page token.
 */
interface PagedModel<KeyType, ListItemModelType> : ListModel<ListItemModelType> {
    /**
     * The token for fetching the next page.
     */
    val pageToken: KeyType
}
