/*
 * Gson model of an organisation as received from the API, turned into the Room entity through
 * toDbModel.
 */
package com.cyrivik.organisations

import androidx.room.Embedded
import com.cyrivik.common.data.model.DbModelTransformable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrganisationApiModel(

    @SerializedName("organizationId")
    val organisationId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("visibility")
    val visibility: String?,
    @SerializedName("shortName")
    val shortName: String?,
    @SerializedName("logoURL")
    val logoURL: String?,
    @SerializedName("isSelected")
    val isSelected: Boolean?,
    @SerializedName("shouldPromptInfo")
    val shouldPromptInfo: Boolean?,
    @SerializedName("settings")
    @Embedded
    @Expose private var settings: OrganizationSettings
) : DbModelTransformable<Organisation> {

    /**
     * Passes fields in Organisation's constructor order, so isSelected fills the selected column,
     * and of the nested settings only hideExplore is kept; a new settings field needs a new column
     * to be stored.
     */
    override fun toDbModel(): Organisation {
        return Organisation(organisationId, name, visibility, shortName, logoURL, isSelected, shouldPromptInfo, settings.hideExplore)
    }
}
