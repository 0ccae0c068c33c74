// Stand-in for Google Mobile Ads' AdMobAdapter (the SDK is not served here): the key under which AdMob's own
// network extras go in an AdRequest; used as a class token only.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
