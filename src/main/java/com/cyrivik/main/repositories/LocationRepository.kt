/*
 * Answers two location questions from the application context: whether fine location permission is
 * granted, and whether device location is on through either the GPS or the network provider. The
 * system LocationManager is fetched once at construction and reused by each check.
 */
package com.cyrivik.main.repositories

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.core.content.ContextCompat

import timber.log.Timber

class LocationRepository(private val application: Application) {

    private val locationManager: LocationManager =
            application.getSystemService(
                    Context.LOCATION_SERVICE) as LocationManager

    fun isLocationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
                application, Manifest.permission.ACCESS_FINE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * A provider whose query throws is logged and counted as disabled, so one missing provider
     * cannot mask the other.
     */
    fun isLocationEnabled(): Boolean {
        var gpsEnabled = false
        var networkEnabled = false

        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            Timber.d("GPS provider not found: ${e.message}")
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            Timber.d("Network provider not found: ${e.message}")
        }

        return gpsEnabled || networkEnabled
    }
}
