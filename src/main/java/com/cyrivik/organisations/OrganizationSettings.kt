package com.cyrivik.organisations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An organisation's settings as the server sends them; only hideExplore is kept on the stored row.
 */
data class OrganizationSettings(
    @Expose
    @SerializedName("hideExplore")
    val hideExplore: Boolean = false
)
