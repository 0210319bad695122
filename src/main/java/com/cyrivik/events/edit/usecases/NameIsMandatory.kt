/*
 * Thrown by SaveEventUseCase when the event name is null or blank.
 */
package com.cyrivik.events.edit.usecases

class NameIsMandatory : RuntimeException("Missing event name!")
