package com.cyrivik.user.auth.model.api

import com.cyrivik.user.model.User

/* Account settings defined in User class*/
class AccountSettings(val settings: User.Settings? = null)
