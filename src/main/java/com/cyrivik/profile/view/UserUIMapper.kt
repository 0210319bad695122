/*
 * Converts a User into a ProfileUIModel so the view never sees null fields.
 */
package com.cyrivik.profile.view

import com.cyrivik.user.model.User

fun User.toUIModel(): ProfileUIModel {
    // Missing values become empty strings, and a missing contact empties all three contact fields;
    // a null hasUpdatedProfile becomes true.
    return ProfileUIModel(
        this.userId,
        this.description ?: "",
        this.imageLink ?: "",
        this.name ?: "",
        this.email ?: "",
        this.contact?.phoneNumber ?: "",
        this.contact?.linkedIn ?: "",
        this.contact?.facebook ?: "",
        this.hasUpdatedProfile ?: true
    )
}
