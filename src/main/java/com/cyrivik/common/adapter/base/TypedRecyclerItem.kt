package com.cyrivik.common.adapter.base

/**
 * An item that names its own row layout, so an adapter can return type as the view type.
 */
interface TypedRecyclerItem {
    /**
     * A layout resource id. The generic adapters inflate the row from the view type as a layout.
     */
    val type: Int
}
