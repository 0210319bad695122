/*
 * Signature of a queued prerequisite action: lifecycle owner plus running context.
 */
@file:JvmName("RoutePrerequisitesKt")

package com.cyrivik.common.navigation

import androidx.lifecycle.LifecycleOwner

typealias ActionBody = (LifecycleOwner, RoutePrerequisites.ExecutingContext) -> Unit
