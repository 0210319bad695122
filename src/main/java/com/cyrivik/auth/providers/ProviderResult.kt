package com.cyrivik.auth.providers

/**
 * What a sign-in provider hands back, by key: "accessCode" (Google); "token", "email", "userId"
 * and "businessToken" (Facebook).
 */
data class ProviderResult(val options: Map<String, Any?>)
