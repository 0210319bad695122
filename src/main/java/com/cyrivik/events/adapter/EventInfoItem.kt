/*
 * Description list item that carries event data along with its id and view type.
 */
package com.cyrivik.events.adapter

import com.cyrivik.common.data.model.EventData

data class EventInfoItem(
    override val id: String? = null,
    override val type: String,
    val eventData: EventData
) : AdvancedDescriptionViewType(id, type)
