/*
 * Thrown by SaveEventUseCase when its input carries no request body.
 */
package com.cyrivik.events.edit.usecases

class RequestBodyIsNull : RuntimeException("Missing request body!")
