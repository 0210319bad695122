package com.cyrivik.user.auth.model.api

import com.cyrivik.user.model.User

/* Implementation configuration of user's profile */
class Profile(
    val description: String, val imageLink: String,
    val name: String, val contact : User.Contact,
    val privacy : User.Privacy
)
