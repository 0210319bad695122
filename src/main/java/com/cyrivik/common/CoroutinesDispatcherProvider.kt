/*
 * Groups the main, Default and IO dispatchers; each one defaults to the standard dispatcher, but
 * any of them can be passed in instead.
 */
package com.cyrivik.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutinesDispatcherProvider(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val computation: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO)
