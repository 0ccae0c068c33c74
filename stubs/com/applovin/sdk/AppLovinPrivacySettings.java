// Stand-in for AppLovin's AppLovinPrivacySettings (the AppLovin SDK is not served here): the two setters the app
// calls, which store the values for the process.
package com.applovin.sdk;

public class AppLovinPrivacySettings {
    private static volatile boolean hasUserConsent;
    private static volatile boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasUserConsent) {
        AppLovinPrivacySettings.hasUserConsent = hasUserConsent;
    }

    public static void setDoNotSell(boolean doNotSell) {
        AppLovinPrivacySettings.doNotSell = doNotSell;
    }
}
