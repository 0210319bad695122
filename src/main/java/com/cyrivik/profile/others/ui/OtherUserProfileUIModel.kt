package com.cyrivik.profile.others.ui

/**
 * Another user's profile as shown; missing texts are empty strings. The layout reads the phone
 * number as phone.
 */
data class OtherUserProfileUIModel(
    val userId: String,
    val description: String,
    val imageLink: String,
    val name: String,
    val email: String,
    val phoneNumber: String,
    val linkedIn: String,
    val facebook: String,
    val canCreateChat: Boolean
) {
    /**
     * Alias for the layout; always equal to phoneNumber.
     */
    val phone: String
        get() = phoneNumber
}
