package com.cyrivik.user

import com.cyrivik.user.model.api.OtherUserProfileApiModel

/**
 * Another user's profile is the API model as the server sends it.
 */
typealias OtherUserProfile = OtherUserProfileApiModel
