/*
 * Exposes a mutable position of an item within its response.
 */
package com.cyrivik.common.data.model

interface Indexed {
    var indexInResponse: Int
}
