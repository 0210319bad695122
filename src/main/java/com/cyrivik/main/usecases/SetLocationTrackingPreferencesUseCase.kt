package com.cyrivik.main.usecases

import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.usecases.CompletableUseCase
import com.cyrivik.main.repositories.LocationRepository
import com.cyrivik.user.auth.model.api.AccountSettings
import com.cyrivik.user.model.User

/**
 * Use-case for keeping track of the location permission and location services availability.
 * If the user has accepted the app location permission and it also has services enabled
 * the tracking settings will be turned on
 */
class SetLocationTrackingPreferencesUseCase(private val locationRepository: LocationRepository) :
    CompletableUseCase<String> {
    override suspend fun onExecute(userId: String) {
        val hasPermission = locationRepository.isLocationPermissionGranted()
        val locationServicesAvailable = locationRepository.isLocationEnabled()
        // True only when both the permission is granted and device location is enabled. Either one
        // missing gives false.
        val locationIsGranted = hasPermission && locationServicesAvailable
        // Only the fourth setting is filled; the other seven are null.
        val userAccountSettings: User.Settings =
            User.Settings(
                null, null, null, locationIsGranted,
                null, null, null, null
            )
        // This is the userRepository from the dependencies import, not a constructor parameter.
        userRepository.putAccountSettings(userId, AccountSettings(userAccountSettings))
    }
}
