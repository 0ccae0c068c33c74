// Stand-in for Google Mobile Ads' MediaContent (the SDK is not served here): the media of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    float getAspectRatio();
}
