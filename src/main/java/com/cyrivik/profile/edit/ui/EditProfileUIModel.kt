/*
 * Form state for profile editing; userId and email are fixed, while text and visibility fields
 * change in place.
 */
package com.cyrivik.profile.edit.ui

data class EditProfileUIModel(
    val userId: String,
    var description: String,
    var imageLink: String,
    var name: String,
    val email: String,
    var phone: String,
    var linkedIn: String,
    var facebook: String,
    var emailVisible: Boolean,
    var phoneVisible: Boolean,
    var linkedInVisible: Boolean,
    var facebookVisible: Boolean,
)
