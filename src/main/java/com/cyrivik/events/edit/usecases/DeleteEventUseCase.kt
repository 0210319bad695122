/*
 * Deletes an event by its id, then removes the reminders stored under that same id, so the event
 * is deleted first.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.common.reminder.model.IReminderRepository
import com.cyrivik.common.usecases.CompletableUseCase
import com.cyrivik.events.IEventRepository

class DeleteEventUseCase(
  private val eventRepository: IEventRepository,
  private val reminderRepository: IReminderRepository
) : CompletableUseCase<String> {

  override suspend fun onExecute(parameter: String) {
      eventRepository.deleteEvent(parameter)
      reminderRepository.deleteReminders(parameter)
  }
}
