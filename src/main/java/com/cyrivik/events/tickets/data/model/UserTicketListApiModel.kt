/*
 * Wraps the Gson-parsed user tickets and an error flag behind ListModel.
 */
package com.cyrivik.events.tickets.data.model

import com.cyrivik.common.data.model.ListModel
import com.google.gson.annotations.SerializedName

data class UserTicketListApiModel(
        @SerializedName("error") val error: Boolean? = false,
        @SerializedName("tickets") val tickets: List<UserTicketApiModel>?
) : ListModel<UserTicketApiModel> {
    /**
     * A null tickets list is read as empty, never null.
     */
    override val itemList: List<UserTicketApiModel>
        get() = tickets ?: emptyList()
}
