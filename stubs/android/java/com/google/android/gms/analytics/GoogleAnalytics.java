package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (its SDK can't be had here): hands out trackers that only log
 * their hits.
 */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** The tracker's configuration resource is not read. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
