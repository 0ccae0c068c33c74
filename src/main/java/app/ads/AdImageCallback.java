/*
 * Single-method callback that hands its receiver a non-null kz through onImageLoaded.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.kz;

public interface AdImageCallback {
    void onImageLoaded(@NonNull kz image);
}
