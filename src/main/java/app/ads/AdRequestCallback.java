/*
 * Callback reporting a request outcome; both the kz and the error string may be null.
 */
package app.ads;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.kz;

public interface AdRequestCallback {
    void onRequestResult(@Nullable kz nativeAd, @Nullable String error);
}
