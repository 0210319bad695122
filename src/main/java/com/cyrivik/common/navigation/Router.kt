/*
 * Routes navigation between screens registered as RoutePath entries. Paths that need auth are
 * checked against a session first, and users without one are sent to the auth activity. push and
 * replace find a path by target class, write that request's options into the path's shared Bundle
 * and store a PendingRoute. They then run any prerequisites before navigateTo either hands off to
 * a Navigator already on screen or starts an activity. The single pendingRoute field carries a
 * request across the auth detour so continueFromAuth or continueFromNavigator can finish it;
 * navigateTo clears it and the path's options afterwards.
 */
package com.cyrivik.common.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.cyrivik.auth.SessionManager
import com.cyrivik.common.BaseApp
import com.cyrivik.common.utils.log.returnLogWarn
import java.io.Serializable
import kotlin.reflect.KClass
import timber.log.Timber

class Router(
    private val application: BaseApp,
    private val authActivity: KClass<out LifecycleOwner>
) {

    /**
     * Extra options merged into the resumed route by continueFromAuth and then dropped;
     * newAuthActivityTask also resets them to null.
     */
    var postAuthOptions: Bundle? = null

    /**
     * Set in prepareRoute and cleared in navigateTo and newAuthActivityTask; push and replace
     * compare against it with data-class equality to refuse a repeated resolve.
     */
    internal var pendingRoute: PendingRoute? = null

    /**
     * Order matters: findPath returns the first match, and continueFromAuth falls back to the
     * first path whose target is not the auth activity.
     */
    private val paths = arrayListOf<RoutePath>()

    data class PendingRoute(
        val originalLifecycleOwner: LifecycleOwner,
        val route: RoutePath,
        var shouldReplace: Boolean,
        val requestCode: Int? = null,
        var shouldResolve: Boolean = false,
        val source: View? = null
    )

    /**
     * Registered first, so the auth activity is always findable; its default isAuthRequired
     * returns false, so routing to it never needs a session.
     */
    init {
        register(
            RoutePathBuilder()
                .target(authActivity)
                .build()
        )
    }

    /**
     * A null type matches nothing because every RoutePath target is non-null, so the call silently
     * does nothing, as it does for any unregistered class.
     */
    fun push(lifecycleOwner: LifecycleOwner,
             type: KClass<out LifecycleOwner>? = null,
             source: View? = null,
             requestCode: Int? = null,
             shouldResolve: Boolean = false,
             writeOptions: (Bundle.() -> Unit)? = null) {

        val path = findPath(type)
        path?.let {
            val pendingRoute = PendingRoute(lifecycleOwner, it, false, requestCode, shouldResolve, source)
            // Equality covers every constructor field, including owner, source and requestCode, so
            // only an identical repeat of the pending request is dropped.
            if (shouldResolve && pendingRoute == this.pendingRoute) {
                this.returnLogWarn("Trying to access the same path while requesting a resolve!")
                return
            }

            // Options live on each shared RoutePath, so every path is wiped before writing to keep
            // values from an earlier request from leaking into this one.
            clearOptions()
            writeOptions?.invoke(it.options)
            prepareRoute(lifecycleOwner, pendingRoute)
        }
    }

    fun replace(lifecycleOwner: LifecycleOwner,
                type: KClass<out LifecycleOwner>? = null,
                shouldResolve: Boolean = false,
                writeOptions: ((Bundle) -> Unit)? = null) {
        // Unlike push, all options are wiped even when no path matches the type.
        clearOptions()
        val path = findPath(type)
        path?.let {
            // shouldReplace true makes navigateTo start the activity with task-clearing flags;
            // requestCode and source stay null.
            val pendingRoute = PendingRoute(lifecycleOwner, it, true, shouldResolve = shouldResolve)
            writeOptions?.invoke(it.options)
            if (shouldResolve && pendingRoute == this.pendingRoute) {
                this.returnLogWarn("Trying to access the same path while requesting a resolve!")
                return
            }
            prepareRoute(lifecycleOwner, pendingRoute)
        }
    }

    private fun prepareRoute(lifecycleOwner: LifecycleOwner, pendingRoute: PendingRoute) {
        val route = pendingRoute.route

        this.pendingRoute = pendingRoute
        // Loading statuses are ignored, so navigation happens once, on the first status that is
        // not Loading.
        val routeResolve = {
            route.resolve(lifecycleOwner, pendingRoute.shouldResolve) { status ->
                if (status == RoutePrerequisites.ExecutionStatus.Loading) {
                    return@resolve
                }
                // Navigate even if the status is not Success.
                navigateTo(lifecycleOwner, pendingRoute)
            }
        }

        // "_AUTH_ENFORCED" forces the session check even when isAuthRequired returns false: a path
        // with the default { false } and this option set true still waits on SessionManager.
        var authEnforced = route.options.getBoolean("_AUTH_ENFORCED")
        if (!(route.isAuthRequired(route.options) || authEnforced)) {

            routeResolve()

        } else {
            SessionManager.getInstance(application).getSession {
                // Without a session the user is sent to authentication first.
                if (it != null) {
                    routeResolve()
                } else {
                    // pendingRoute stays set here, so continueFromAuth can resume this request
                    // after login.
                    launchAuthActivity(lifecycleOwner, route.options)
                }
            }
        }
    }

    private fun navigateTo(lifecycleOwner: LifecycleOwner, pendingRoute: PendingRoute) {
        val route = pendingRoute.route

        // Hands off in place only when the owner implements Navigator and is either this path's
        // navigator class or the auth activity; otherwise an activity is started.
        if (route.navigator != null &&
                lifecycleOwner is Navigator &&
                (route.navigator.java.isInstance(lifecycleOwner) || authActivity.java.isInstance(lifecycleOwner))) {

            lifecycleOwner.navigateTo(route.target, pendingRoute, route.options)

        } else {

            // If the requesting activity is not the desired one, we just continue our flow by knowing the target.
            // We will use this target later on.
            val clazz = route.navigator?.java ?: route.target.java
            val intent = Intent(application, clazz)

            if (pendingRoute.shouldReplace) {
                // These flags start the activity in a fresh task, wiping the existing back stack.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            // if we are arriving to a navigator, we do pass our target on the intent
            if (clazz != route.target.java) {
                route.options.putSerializable("route_target", route.target.java as Serializable)
            }

            intent.putExtras(route.options)
            startActivity(lifecycleOwner, pendingRoute.requestCode, intent)

        }

        // Once cleared, later continueFromNavigator or continueFromAuth calls find nothing pending
        // for this request.
        this.pendingRoute = null
        route.options.clear()
    }

    /**
     * Resets routing state and starts auth from the application context in a new, cleared task.
     */
    fun newAuthActivityTask() {
        val intent = Intent(application, authActivity.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        postAuthOptions = null
        pendingRoute = null
        application.startActivity(intent)
    }

    private fun launchAuthActivity(lifecycleOwner: LifecycleOwner, options: Bundle) {
        // "_AUTH_REPLACE_STACK" chooses between wiping the task and NO_HISTORY, which keeps the
        // auth screen out of the back stack once left.
        val replaceStack = options.getBoolean("_AUTH_REPLACE_STACK", false)
        val authFlowType = options.getSerializable("auth_flow_type")

        val intent = Intent(application, authActivity.java)
        // Only the flow type is forwarded; the remaining options stay on the path's Bundle for the
        // resumed route.
        intent.putExtra("auth_flow_type", authFlowType)
        intent.flags = if (replaceStack) {
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        } else {
            Intent.FLAG_ACTIVITY_NO_HISTORY
        }

        startActivity(lifecycleOwner, null, intent)
    }

    /**
     * Appends without checking for duplicates, so a later path with the same target is shadowed by
     * the earlier one.
     */
    fun register(routePath: RoutePath): RoutePath {
        paths.add(routePath)
        return routePath
    }

    fun continueFromNavigator(navigator: Navigator) {
        // Copies the pending options into the navigator's intent or arguments so it can read them,
        // then finishes the route with the navigator as owner.
        pendingRoute?.let {
            val route = it.route
            if (navigator is Activity) {
                navigator.intent?.putExtras(route.options)
            } else if (navigator is Fragment) {
                navigator.arguments = Bundle(route.options)
            }

            navigateTo(navigator as LifecycleOwner, it)
        }
    }

    fun continueFromAuth(lifecycleOwner: LifecycleOwner) {
        // With nothing pending, the first non-auth path is used; first throws
        // NoSuchElementException if only the auth path is registered.
        val pendingRoute = pendingRoute ?: PendingRoute(
            lifecycleOwner,
            paths.first { it.target != authActivity },
            true
        )
        // Always replace, so the resumed screen clears the auth activity off the stack.
        pendingRoute.shouldReplace = true
        val route = pendingRoute.route
        route.options.putBoolean("continuedFromAuth", true)

        postAuthOptions?.let {
            route.options.putAll(it)
            postAuthOptions = null
        }

        val continueRoute = {
            route.resolve(lifecycleOwner, shouldResolve = true) { status ->
                if (status == RoutePrerequisites.ExecutionStatus.Loading) {
                    return@resolve
                }
                navigateTo(lifecycleOwner, pendingRoute)
            }
        }

        // If the route's navigator is itself registered, its prerequisites run first with the
        // merged options, then the route's own; with no navigator, findPath(null) returns null.
        val path = findPath(route.navigator)
        if (path != null) {
            path.options.putAll(route.options)
            path.resolve(lifecycleOwner, shouldResolve = true) {
                if (it == RoutePrerequisites.ExecutionStatus.Loading) {
                    return@resolve
                }
                continueRoute()
            }
        } else {
            continueRoute()
        }

    }

    /**
     * A requestCode selects startActivityForResult; owners other than Activity or Fragment are
     * only logged and nothing starts.
     */
    private fun startActivity(lifecycleOwner: LifecycleOwner, requestCode: Int?, intent: Intent) {
        when (lifecycleOwner) {
            is Activity -> if (requestCode != null) {
                lifecycleOwner.startActivityForResult(intent, requestCode)
            } else {
                lifecycleOwner.startActivity(intent)
            }
            is Fragment -> if (requestCode != null) {
                lifecycleOwner.startActivityForResult(intent, requestCode)
            } else {
                lifecycleOwner.startActivity(intent)
            }
            else -> Timber.e(
                IllegalStateException(),
                "Unsupported operation for lifecycle owner %s",
                lifecycleOwner.javaClass
            )
        }
    }

    private fun findPath(clazz: KClass<out LifecycleOwner>?): RoutePath? {
        for (path in paths) {
            if (path.target == clazz) {
                return path
            }
        }
        return null
    }

    fun onCanceledAuth() {
        // Drops postAuthOptions only while a route is pending; the pending route itself is kept.
        if (pendingRoute != null && postAuthOptions != null) {
            postAuthOptions = null
        }
    }

    private fun clearOptions() {
        for (path in paths) {
            path.options.clear()
        }
    }

    data class RoutePath(
        val target: KClass<out LifecycleOwner>,
        val isAuthRequired: (Bundle) -> Boolean = { false },
        val navigator: KClass<out Navigator>? = null,
        val routePrerequisites: ((RoutePrerequisites, Bundle) -> Unit)? = null
    ) {
        // Declared in the body, so options are not part of equals, hashCode or copy, and one
        // Bundle is shared by every request to this path.
        val options = Bundle()

        fun resolve(
            lifecycleOwner: LifecycleOwner,
            shouldResolve: Boolean = false,
            completePrerequisites: (RoutePrerequisites.ExecutionStatus) -> Unit)
        {
            // Prerequisites run only when both are present; otherwise the callback gets Success
            // immediately, on the calling thread.
            if (routePrerequisites != null && shouldResolve) {
                RoutePrerequisites(routePrerequisites)
                    .execute(lifecycleOwner, options, completePrerequisites)
            } else {
                completePrerequisites(RoutePrerequisites.ExecutionStatus.Success)
            }
        }
    }
}
