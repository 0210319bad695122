/*
 * Maps a tickets permissions response to its UI model, taking color, title and link from the
 * ownership entry.
 */
package com.cyrivik.events.tickets.model

import com.cyrivik.events.tickets.data.model.TicketsPermissionsApiModel
import com.cyrivik.events.tickets.model.ui.TicketsPermissionsUiModel

class TicketsMapper {
    companion object {
        fun toUiModel(apiModel: TicketsPermissionsApiModel): TicketsPermissionsUiModel {
            // True only when there is no error and an ownership is present, so error=false with a
            // null ownership gives false.
            val shouldShow = !apiModel.error && apiModel.ownership != null
            val color = apiModel.ownership?.displayProperties?.color
            val title = apiModel.ownership?.ticketText
            val url = apiModel.ownership?.url
            return TicketsPermissionsUiModel(
                shouldShow = shouldShow,
                color = color,
                title = title,
                url = url
            )
        }
    }
}
