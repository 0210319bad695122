/*
 * Exposes one app-wide Gson instance built with default settings.
 */
package com.cyrivik.common.dependencies

import com.google.gson.Gson

val gson = Gson()
