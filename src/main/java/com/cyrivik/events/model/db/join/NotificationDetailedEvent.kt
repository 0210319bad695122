/*
 * Room join result that pairs the queried calendar id and an embedded event with that event's
 * reminders.
 */
package com.cyrivik.events.model.db.join

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.model.db.Reminder

data class NotificationDetailedEvent(
        @ColumnInfo(name = "calendar_id") var currentCalendarId: String?,
        @Embedded var event: Event? = null
) {
    /**
     * Room fills this from reminder rows whose event_id equals the embedded event's event_id.
     */
    @Relation(parentColumn = "event_id", entityColumn = "event_id", entity = Reminder::class)
    var reminders: List<Reminder>? = null
}
