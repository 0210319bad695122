/*
 * Wraps the JSON statuses array and serves it to ListModel consumers as itemList.
 */
package com.cyrivik.events.tickets.data.model

import com.cyrivik.common.data.model.ListModel
import com.google.gson.annotations.SerializedName

data class TicketStatusListApiModel(
    @SerializedName("error")
    val error: Boolean? = false,
    @SerializedName("statuses")
    val statuses: List<TicketStatusApiModel>?
) : ListModel<TicketStatusApiModel> {
    /**
     * A missing or null statuses array yields an empty list, so callers never get null.
     */
    override val itemList: List<TicketStatusApiModel> get() {
        return statuses ?: emptyList()
    }
}
