/*
 * Builds the banner creation URL from a fixed domain, reading the user token again on each call
 * and adding it as the token query parameter.
 */
package com.cyrivik.main.usecases

import com.cyrivik.user.IUserRepository

class GetBannerUrlUseCase(private val userRepo: IUserRepository) {

    private val domain = "https://create-tickets.example"

    fun execute(): String {
        return "$domain/banner/create?token=${userRepo.getUserToken()}"
    }
}
