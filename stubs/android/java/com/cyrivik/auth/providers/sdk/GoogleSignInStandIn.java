/*
 * Stand-in for the Google Sign-In SDK, which is not rebuilt here. It signs in at once, without a
 * screen, and hands back the access code "google:<email>" that the server replacement accepts at
 * /auth/socialLogin. The email is the system property "social.email", or a fixed test address.
 */
package com.cyrivik.auth.providers.sdk;

public final class GoogleSignInStandIn {

    private GoogleSignInStandIn() {
    }

    public static String signIn() {
        return "google:" + System.getProperty("social.email", "social.user@example.com");
    }
}
