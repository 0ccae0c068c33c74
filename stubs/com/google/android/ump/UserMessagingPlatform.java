// Stand-in for Google UMP's UserMessagingPlatform (the UMP SDK is not served here): one ConsentInformation per
// process, and a consent form that always loads.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            Context appContext = context.getApplicationContext();
            consentInformation = new ConsentInformation(appContext != null ? appContext : context);
        }
        return consentInformation;
    }

    /** Calls onLoaded on the main looper with a form for this process's consent information. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onLoaded,
            OnConsentFormLoadFailureListener onFailure) {
        ConsentForm form = new ConsentForm(getConsentInformation(context));
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.onConsentFormLoadSuccess(form));
    }
}
