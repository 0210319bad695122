/*
 * Keeps a value until the given fragment's view is destroyed, then nulls it and removes the
 * lifecycle callback registered at construction, so get returns null from then on.
 */
package com.cyrivik.common.utils.model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class AutoClearedValue<T : Any>(fragment: Fragment, value: T?) {

    private var value: T? = value

    init {
        // If the fragment has no manager at construction, nothing is registered and the value is
        // never cleared.
        val fragmentManager = fragment.fragmentManager
        fragmentManager?.apply {
            registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f === fragment) {
                        this@AutoClearedValue.value = null
                        fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            }, false)
        }
    }

    fun get(): T? = value
}
