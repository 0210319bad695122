package com.cyrivik.events.model.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An event's colour as the API sends it: type "dynamic" (from its calendar or tags) or "manual",
 * and the colour itself.
 */
class ColorSettings(
    colorType: String?,
    @Expose
    @SerializedName("color")
    val color: String?
) {
    /**
     * Gson fills this field by its JSON name "type" and does not call the constructor.
     */
    @Expose
    @SerializedName("type")
    val type: String? = colorType
}
