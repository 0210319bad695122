/*
 * Reads whether notifications are enabled from the notification repository and stores that flag as
 * the given user's notifications preference through the user repository.
 */
package com.cyrivik.main.usecases

import com.cyrivik.activity.NotificationRepository
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.user.UserRepository

class SetNotificationsPreferenceUseCase constructor(private val userRepository: UserRepository,
                                                    private val notificationRepository: NotificationRepository
) : UseCase<String, Unit> {
    override suspend fun onExecute(userId: String) {
        userRepository.setNotificationsPreferences(userId, notificationRepository.areNotificationsEnabled())
    }

}
