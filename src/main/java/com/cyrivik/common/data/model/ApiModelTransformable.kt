package com.cyrivik.common.data.model

/**
 * Types implementing this produce the model that the API takes for them.
 */
interface ApiModelTransformable<ApiModelType> {
    /**
     * Builds the API's form of this object. The type parameter fixes which form that is.
     */
    fun toApiModel(): ApiModelType
}
