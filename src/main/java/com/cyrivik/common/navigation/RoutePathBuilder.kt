/*
 * Fluent builder for Router.RoutePath: each setter stores one value and returns the same builder,
 * and build assembles them. Passing an existing RoutePath copies its auth check, navigator, target
 * and prerequisites, so callers can change only some of them.
 */
package com.cyrivik.common.navigation

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass

class RoutePathBuilder(reuse: Router.RoutePath? = null) {
    /**
     * By default no route requires auth.
     */
    private var isAuthRequired: (Bundle) -> Boolean = { false }
    private var navigator: KClass<out Navigator>? = null
    private var clazz: KClass<out LifecycleOwner>? = null
    private var routePrerequisites: ((RoutePrerequisites, Bundle) -> Unit)? = null

    init {
        reuse?.let {
            isAuthRequired = it.isAuthRequired
            navigator = it.navigator
            clazz = it.target
            routePrerequisites = it.routePrerequisites
        }
    }

    fun authRequired(callback: (Bundle) -> Boolean): RoutePathBuilder {
        this.isAuthRequired = callback
        return this
    }

    fun <T : Navigator> navigator(kClass: KClass<T>): RoutePathBuilder {
        navigator = kClass
        return this
    }


    fun <T : LifecycleOwner> target(kClass: KClass<T>): RoutePathBuilder {
        clazz = kClass
        return this
    }

    fun prerequisites(body: RoutePrerequisites.(Bundle) -> Unit): RoutePathBuilder {
        routePrerequisites = body
        return this
    }

    fun build(): Router.RoutePath {
        // Throws NullPointerException if target was never called and no reused path supplied one.
        return Router.RoutePath(clazz!!, isAuthRequired, navigator, routePrerequisites)
    }
}
