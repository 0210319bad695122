/*
 * Declares event data access: blocking lookups of an event link and a database event, plus
 * suspending calls to fetch, save, create and delete events, save reminders, and set completion.
 */
package com.cyrivik.events

import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.events.edit.data.model.SaveReminderRequestBody
import com.cyrivik.events.model.api.EventApiModel
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.model.db.EventLink

interface IEventRepository {

	fun getEventLink(userId:String, calendarId: String, eventId: String): EventLink?
	fun getDbEvent(eventId:String):Event?
	suspend fun getLocalEvent(eventId:String):Event?
	suspend fun saveEvent(requestBody: EventBodyApiModel): EventApiModel?
	suspend fun createEvent(requestBody: EventBodyApiModel):EventApiModel
	suspend fun saveReminder(requestBody: SaveReminderRequestBody)
	suspend fun deleteEvent(eventId: String)
	suspend fun createTestEvent(name: String)
	suspend fun updateCompletedStatus(eventId: String, completed: Boolean)

}
