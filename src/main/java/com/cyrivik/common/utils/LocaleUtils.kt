/*
 * Chooses SimpleDateFormat-style patterns from a numeric type code, with separate variants for the
 * exact US default locale. Every other default locale gets day-first, 24-hour forms.
 */
package com.cyrivik.common.utils

import java.util.Locale

// Date/time format pattern for the given pattern type: US ordering for Locale.US, day-first 24-hour otherwise.
fun getLocalePattern(patternType: Int) : String {

    // Valid codes are 1 to 10. For example, code 3 gives "Dec 05 2024, 03:07 PM"-style output
    // under en_US and "05 Dec 2024, 15:07" elsewhere.
    val patternString = when (patternType) {

        1 -> {
            if (Locale.getDefault() == Locale.US) "hh:mm aa" else "HH:mm"
        }

        2 -> {
            if (Locale.getDefault() == Locale.US) "MM/dd hh:mm aa" else "dd/MM HH:mm"
        }

        3 -> {
            if (Locale.getDefault() == Locale.US) "MMM dd yyyy, hh:mm aa" else "dd MMM yyyy, HH:mm"
        }

        4 -> {
            if (Locale.getDefault() == Locale.US) "MM-dd-yyyy" else "dd-MM-yyyy"
        }

        5 -> {
            if (Locale.getDefault() == Locale.US) "MMM dd, yyyy" else "dd MMM yyyy"
        }

        6 -> {
            if (Locale.getDefault() == Locale.US) "MMMM d yyyy" else "d MMMM yyyy"
        }

        // Same pattern in every locale.
        7 -> {
            "MMM dd"
        }

        8 -> {
            if (Locale.getDefault() == Locale.US) "h:mmaa" else "H:mm"
        }

        // Quoted literal GMT followed by an RFC 822 offset such as +0530.
        9 -> {
            "'GMT' ZZ"
        }

        10 -> {
            if (Locale.getDefault() == Locale.US) "hh:mm aa MM/dd" else  "HH:mm dd/MM"
        }

        else -> {
            // Any code outside 1 to 10 throws rather than falling back to a default.
            throw IllegalStateException("PatternType not found")
        }

    }

    return patternString
}

/**
 * Matches the pattern choice above. Only a default equal to Locale.US counts as 12-hour, so en_CA
 * or en_GB report true.
 */
fun is24HourFormat() = Locale.getDefault() != Locale.US
