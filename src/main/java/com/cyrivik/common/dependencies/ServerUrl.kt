package com.cyrivik.common.dependencies

/**
 * The URL of one of the app's servers. When the system property cyrivik.server is set (a base
 * such as http://127.0.0.1:8080, see stubs/ in the README), it replaces the scheme and host of
 * [default] and the path is kept; otherwise [default] is returned as it is.
 */
fun serverUrl(default: String): String =
    System.getProperty("cyrivik.server")?.let { default.replaceFirst(Regex("^[a-z]+://[^/]+"), it.trimEnd('/')) } ?: default
