package com.cyrivik.common.utils

import android.content.Context
import com.cyrivik.common.Resources

/**
 * [Resources] read from the application's resources, in the current configuration.
 */
class ResourcesImpl(private val context: Context) : Resources {

    /**
     * Values follow the configuration of the context given and are read on every call, never
     * cached.
     */
    override fun getString(resId: Int): String = context.getString(resId)

    override fun getStringArray(resId: Int): Array<String> = context.resources.getStringArray(resId)

    override fun getIntArray(resId: Int): IntArray = context.resources.getIntArray(resId)
}
