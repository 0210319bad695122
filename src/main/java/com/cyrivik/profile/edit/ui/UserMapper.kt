/*
 * Converts a stored User into the editable form model, and turns that form back into the Profile
 * type that UpdateMyProfileUseCase takes.
 */
package com.cyrivik.profile.edit.ui

import com.cyrivik.user.auth.model.api.Profile
import com.cyrivik.user.model.User

fun User.toUIModel(): EditProfileUIModel {
    val userId = this.userId
    // Missing text becomes an empty string, so the form never holds null; saving it back then
    // sends an empty string where the User had null.
    val description = this.description ?: ""
    val imageLink = this.imageLink ?: ""
    val name = this.name ?: ""
    val email = this.email ?: ""
    // A null contact gives empty strings for all three contact fields.
    val phoneNumber = this.contact?.phoneNumber ?: ""
    val linkedIn = this.contact?.linkedIn ?: ""
    val facebook = this.contact?.facebook ?: ""
    // A missing privacy block, or any missing flag inside it, reads as hidden (false).
    val emailVisible = this.privacy?.email ?: false
    val phoneVisible = this.privacy?.phoneNumber ?: false
    val linkedInVisible = this.privacy?.linkedIn ?: false
    val facebookVisible = this.privacy?.facebook ?: false
    return EditProfileUIModel(
        userId = userId,
        description = description,
        imageLink = imageLink,
        name = name,
        email = email,
        phone = phoneNumber,
        linkedIn = linkedIn,
        facebook = facebook,
        emailVisible = emailVisible,
        phoneVisible = phoneVisible,
        linkedInVisible = linkedInVisible,
        facebookVisible = facebookVisible
    )
}

/**
 * Drops userId and email but keeps the email visibility flag, so the email itself is never sent
 * through this mapping.
 */
fun EditProfileUIModel.toAPIModel(): Profile {
    return Profile(
        description = this.description,
        imageLink = this.imageLink,
        name = this.name,
        contact = User.Contact(
            this.phone,
            facebook = this.facebook,
            linkedIn = this.linkedIn
        ),
        privacy = User.Privacy(
            email = this.emailVisible,
            phoneNumber = this.phoneVisible,
            linkedIn = this.linkedInVisible,
            facebook = this.facebookVisible
        )
    )
}
