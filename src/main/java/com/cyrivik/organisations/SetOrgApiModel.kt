package com.cyrivik.organisations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of PUT …/organizations/selected; a null id selects no organisation.
 */
data class SetOrgApiModel(
    @Expose
    @SerializedName("organizationId")
    val organizationId: String?,
    @Expose
    @SerializedName("isSelected")
    val isSelected: Boolean
)
