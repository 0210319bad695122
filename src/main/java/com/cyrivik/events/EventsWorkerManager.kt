/*
 * Enqueues a BEFORE and an AFTER event-list operation for each given calendar, both stamped with
 * the current time as ISO-8601 UTC text. It keeps the last pair it enqueued so that
 * cancelLoadEvent can cancel their unique work by workId.
 */
package com.cyrivik.events

import androidx.work.WorkManager

import com.cyrivik.common.utils.toISO8601UTC

import kotlin.properties.Delegates

class EventsWorkerManager {
	private val workManager = WorkManager.getInstance()
	/**
	 * Unset until a trigger method runs, so cancelLoadEvent called first throws
	 * IllegalStateException from Delegates.notNull.
	 */
	private var beforeOperation: EventListOperation by Delegates.notNull()
	private var afterOperation: EventListOperation by Delegates.notNull()

	fun triggerEventListApiWorker(calendarId: String) {
		val currentTime = System.currentTimeMillis().toISO8601UTC()
		beforeOperation = enqueueOperation(EventListOperation.OperationType.BEFORE, calendarId, currentTime)
		afterOperation = enqueueOperation(EventListOperation.OperationType.AFTER, calendarId, currentTime)

	}

	fun triggerEventListApiWorker(calendarIds: List<String>) {
		// One timestamp shared by every calendar
		val currentTime = System.currentTimeMillis().toISO8601UTC()
		// Each pass overwrites both fields, so afterwards only the last calendar's pair can be
		// cancelled, and an empty list leaves them unchanged.
		calendarIds.forEach {
			beforeOperation = enqueueOperation(EventListOperation.OperationType.BEFORE, it, currentTime)
			afterOperation = enqueueOperation(EventListOperation.OperationType.AFTER, it, currentTime)
		}
	}

	private fun enqueueOperation(
		operationType: EventListOperation.OperationType, calendarId: String,
		date: String
	): EventListOperation {
		return EventListOperation.Builder().build(
			operationType, calendarId, date
		).also {
			// The continuation is enqueued here, and the returned operation is kept only for its
			// workId.
			it.continuation.enqueue()
		}
	}

	fun cancelLoadEvent() {
		workManager.cancelUniqueWork(beforeOperation.workId)
		workManager.cancelUniqueWork(afterOperation.workId)
	}
}
