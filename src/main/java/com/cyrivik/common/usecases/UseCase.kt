package com.cyrivik.common.usecases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Callers use execute, which always runs onExecute on Dispatchers.IO; calling onExecute directly
 * skips that switch.
 */
interface UseCase<P, R> {

    /**
     * Clients can execute this function in order to perform this use case.
     */
    suspend fun execute(parameter: P): R = withContext(Dispatchers.IO) {
        onExecute(parameter)
    }

    /**
     * The implementation of this use case, provided by subclasses.
     */
    suspend fun onExecute(parameter: P): R
}
