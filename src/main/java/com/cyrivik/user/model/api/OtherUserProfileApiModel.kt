/*
 * Plain holder of profile fields; only userId and permissions are non-null, and equality is by
 * reference.
 */
package com.cyrivik.user.model.api

import com.cyrivik.user.model.User

class OtherUserProfileApiModel(
    val userId: String,
    val name: String?,
    val imageLink: String?,
    val description: String?,
    val permissions: OtherUserProfilePermissions,
    val contact: User.Contact?,
    val email: String?
)
