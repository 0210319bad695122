/*
 * Request body listing the users whose conversation id the POST lookup asks for.
 */
package com.cyrivik.chat.data.model

data class UsersConversationApiModel(
    val users: List<String>
)
