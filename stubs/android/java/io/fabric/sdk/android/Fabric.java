package io.fabric.sdk.android;

/**
 * Stand-in for the Fabric SDK (it can't be had here): never initialised, so the app skips its
 * crash-reporting calls.
 */
public final class Fabric {
    private Fabric() {
    }

    public static boolean isInitialized() {
        // Fixed false; the Fabric SDK answers true once Fabric.with has run.
        return false;
    }
}
