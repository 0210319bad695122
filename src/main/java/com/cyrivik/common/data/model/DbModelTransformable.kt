/*
 * Implemented by models that convert themselves into a DbItemType database item.
 */
package com.cyrivik.common.data.model

interface DbModelTransformable<DbItemType> {
    fun toDbModel(): DbItemType
}
