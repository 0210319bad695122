/*
 * Lifecycle owner that can host navigation to a target; navigateTo does nothing unless overridden.
 */
package com.cyrivik.common.navigation

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass

interface Navigator : LifecycleOwner {
    fun navigateTo(path: KClass<out LifecycleOwner>, pendingRoute: Router.PendingRoute, options: Bundle) {}
}
