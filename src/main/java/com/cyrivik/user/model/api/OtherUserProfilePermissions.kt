/*
 * Wraps one nullable flag, so callers must handle null apart from false.
 */
package com.cyrivik.user.model.api

class OtherUserProfilePermissions(
    val canCreateChat: Boolean?
)
