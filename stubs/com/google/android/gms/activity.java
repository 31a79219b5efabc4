/*
 * Stand-in for the hook MainActivity calls before super.onCreate (in the place where a launch activity installs
 * its splash screen). SplashActivity already shows the app's splash, so there is nothing to install: no-op.
 */
package com.google.android.gms;

public final class activity {
    private activity() {
    }

    public static void onCreate(android.app.Activity activity) {
    }
}
