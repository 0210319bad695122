/*
 * Holds a user's profile fields as non-null strings, plus an update flag, for display.
 */
package com.cyrivik.profile.view

class ProfileUIModel(
    val userId: String,
    val description: String,
    val imageLink: String,
    val name: String,
    val email: String,
    val phone: String,
    val linkedIn: String,
    val facebook: String,
    val hasUpdatedProfile: Boolean
)
