package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Google Analytics tracker (its SDK can't be had here): logs each hit instead of
 * sending it.
 */
public class Tracker {
    Tracker() {
    }

    public void send(Map<String, String> params) {
        Log.i("Analytics", "hit " + params);
    }
}
