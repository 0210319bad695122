package com.cyrivik.common

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

/**
 * The app's resource lookups, kept behind an interface so view models and formatters don't hold a
 * Context.
 */
interface Resources {
    /**
     * Shares its name with android.content.res.Resources, so imports must pick the right one.
     */
    fun getString(@StringRes resId: Int): String

    fun getStringArray(@ArrayRes resId: Int): Array<String>

    fun getIntArray(@ArrayRes resId: Int): IntArray
}
