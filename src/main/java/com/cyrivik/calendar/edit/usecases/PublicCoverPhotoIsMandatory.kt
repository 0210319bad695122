/*
 * RuntimeException that SaveCalendarUseCase throws when a public calendar has no usable cover
 * photo.
 */
package com.cyrivik.calendar.edit.usecases

class PublicCoverPhotoIsMandatory : RuntimeException("Public calendar cannot be public!")
