/*
 * RuntimeException that SaveCalendarUseCase throws for a null or blank name.
 */
package com.cyrivik.calendar.edit.usecases

class NameIsMandatory : RuntimeException("Missing calendar name!")
