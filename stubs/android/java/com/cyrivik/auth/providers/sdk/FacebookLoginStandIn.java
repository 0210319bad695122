/*
 * Stand-in for the Facebook Login SDK, which is not rebuilt here. It logs in at once, without a
 * screen, as the account whose email is the system property "social.email" (or a fixed test
 * address), and hands back the access token "facebook:<email>" that the server replacement
 * accepts at /auth/socialLogin.
 */
package com.cyrivik.auth.providers.sdk;

public final class FacebookLoginStandIn {

    private FacebookLoginStandIn() {
    }

    public static String email() {
        return System.getProperty("social.email", "social.user@example.com");
    }

    public static String logIn() {
        return "facebook:" + email();
    }
}
