package com.cyrivik.calendar.edit.usecases

// Placeholder cover image; a public calendar using it counts as having no cover photo
internal const val DEFAULT_PHOTO_URL =
    "https://gallery.calendar-service.example/photos/live/placeholder_cover_image%402x.png"
