/*
 * Turns the string fields of a received notification into one of several intent-data objects. The
 * branch is chosen first by the "type" field (chat or ticket), then by the "notificationType"
 * field through the calendar, event and activity checks, with main data as the fallback. Ticket
 * and event notifications pass the calendar and event ids to the injected calendar-id use case and
 * carry the id it returns.
 */
package com.cyrivik.main.usecases

import com.cyrivik.activity.isActivityNotification
import com.cyrivik.activity.isCalendarNotification
import com.cyrivik.activity.isEventNotification
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.main.data.model.ActivityNotificationIntentData
import com.cyrivik.main.data.model.CalendarNotificationIntentData
import com.cyrivik.main.data.model.ChatNotificationIntentData
import com.cyrivik.main.data.model.EventNotificationIntentData
import com.cyrivik.main.data.model.MainNotificationIntentData
import com.cyrivik.main.data.model.NotificationIntentData
import com.cyrivik.main.data.model.TicketNotificationIntentData

/**
 * Use-case to build the intent data for a received notification.
 */
class GetNotificationDataUseCase(private val getCorrectCalendarIdUseCase: IGetCorrectCalendarIdUseCase) :
    UseCase<Map<String, String>, NotificationIntentData?> {
    override suspend fun onExecute(notificationFields: Map<String, String>): NotificationIntentData? {
        // Missing keys yield null, and every field is passed on as-is, still nullable.
        val title = notificationFields["title"]
        val body = notificationFields["body"]
        val type = notificationFields["type"]
        val notificationType = notificationFields["notificationType"]

        // Order matters: "type" is checked before "notificationType", so a chat or ticket
        // notification takes its branch even if its notificationType would match a later check.
        // The comparison is case-sensitive, so "chat" does not match "Chat".
        return if (type == "Chat") {
            ChatNotificationIntentData(
                title,
                body,
                type,
                notificationFields["conversationId"]
            )
        } else if (type == "ticket") {
            // Ticket data carries the id this call resolves, not the raw calendarId field.
            val correctCalendarId = getCorrectCalendarIdUseCase.execute(
                Pair(
                    notificationFields["calendarId"],
                    notificationFields["eventId"]
                )
            )
            TicketNotificationIntentData(
                title,
                body,
                type,
                notificationFields["eventId"],
                correctCalendarId
            )
        } else if (isCalendarNotification(notificationType)) {
            // Calendar data uses the raw calendarId field without resolving it.
            CalendarNotificationIntentData(
                title, body, notificationType, notificationFields["calendarId"]
            )
        } else if (isEventNotification(notificationType)) {
            val correctCalendarId = getCorrectCalendarIdUseCase.execute(
                Pair(
                    notificationFields["calendarId"],
                    notificationFields["eventId"]
                )
            )
            EventNotificationIntentData(
                title,
                body,
                notificationType,
                notificationFields["eventId"],
                correctCalendarId
            )
        } else if (isActivityNotification(notificationType)) {
            ActivityNotificationIntentData(title, body, notificationType)
        } else {
            // Anything that no earlier branch matches ends here.
            MainNotificationIntentData(title, body, notificationType)
        }
    }
}
