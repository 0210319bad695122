package com.crashlytics.android;

/**
 * Stand-in for Crashlytics crash reporting (its SDK can't be had here): keeps the user identifier
 * and reports nothing.
 */
public final class Crashlytics {
    private static volatile String userIdentifier = "";

    private Crashlytics() {
    }

    public static void setUserIdentifier(String identifier) {
        // Only kept here; the Crashlytics SDK attaches it to later crash reports.
        userIdentifier = identifier;
    }
}
