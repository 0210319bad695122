package com.cyrivik.common.usecases

/**
 * Interface to any use cases whose execution result carries no value.
 */
interface CompletableUseCase<P> : UseCase<P, Unit>
