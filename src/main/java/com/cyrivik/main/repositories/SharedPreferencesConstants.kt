package com.cyrivik.main.repositories

//region Layout size preference
const val SHARED_PREFS_LAYOUT_SIZE_NORMAL = 1
/**
 * Stored under KEY_SHARED_PREFS_LAYOUT_SIZE; NORMAL is the default when nothing is stored.
 */
const val SHARED_PREFS_LAYOUT_SIZE_LARGE = 2
const val KEY_SHARED_PREFS_LAYOUT_SIZE = "layout_size"
//endregion Layout size preference
