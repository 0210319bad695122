/*
 * Result of a social login, where userResponse stays null whenever redirect is true.
 */
package com.cyrivik.user.auth.usecases

import com.cyrivik.common.data.resource.Status
import com.cyrivik.user.model.User

data class SocialLoginUseCaseOutput(
    val status: Status,
    val redirect: Boolean,
    val userResponse: User? = null,
)
