package com.cyrivik.main.utils

/**
 * Marker class
 */
object RequestLocationPermission
