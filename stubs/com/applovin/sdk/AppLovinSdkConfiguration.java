// Stand-in for the AppLovin MAX configuration handed to SdkInitializationListener once initialisation ends.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
