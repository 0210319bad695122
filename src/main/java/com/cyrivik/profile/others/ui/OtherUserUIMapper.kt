/*
 * Maps the API profile to the UI model. Each missing text field becomes an empty string, and a
 * missing chat permission becomes false.
 */
package com.cyrivik.profile.others.ui

import com.cyrivik.user.model.api.OtherUserProfileApiModel

internal fun OtherUserProfileApiModel.toUIModel() = OtherUserProfileUIModel(
    userId = userId,
    description = description ?: "",
    imageLink = imageLink ?: "",
    name = name ?: "",
    email = email ?: "",
    phoneNumber = contact?.phoneNumber ?: "",
    linkedIn = contact?.linkedIn ?: "",
    facebook = contact?.facebook ?: "",
    canCreateChat = permissions.canCreateChat ?: false
)
