package com.cyrivik.common.utils

import androidx.annotation.IntDef

/**
 * The pattern types that getLocalePattern knows: 1 to 10.
 */
@IntDef(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
@Retention(AnnotationRetention.SOURCE)
annotation class LocaleDatePattern
