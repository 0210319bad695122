/*
 * Declares no members; ChatRepository receives an instance through its constructor.
 */
package com.cyrivik.chat.api

interface ChatNotificationsApiService {
}
