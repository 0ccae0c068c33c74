// Stand-in for Google UMP's ConsentInformation (the UMP SDK is not served here): no server is asked; consent is
// required only when the request's debug geography is the EEA and the user has not chosen yet. The choice made
// in the consent form is kept in SharedPreferences, the rest in memory.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED,
        UNKNOWN
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private static final String PREFS_NAME = "ump_stand_in";
    private static final String KEY_CHOICE_MADE = "consent_choice_made";

    private final SharedPreferences prefs;
    private int consentStatus;
    private boolean inEea;
    private PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        consentStatus = prefs.getBoolean(KEY_CHOICE_MADE, false) ? ConsentStatus.OBTAINED : ConsentStatus.UNKNOWN;
    }

    /** Works out the status from the request's debug geography, then calls onSuccess on the main looper. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        ConsentDebugSettings debugSettings = params.getConsentDebugSettings();
        inEea = debugSettings != null
                && debugSettings.getDebugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        if (consentStatus != ConsentStatus.OBTAINED) {
            consentStatus = inEea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
        }
        privacyOptionsRequirementStatus = inEea
                ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    /** One of the ConsentStatus values. */
    public int getConsentStatus() {
        return consentStatus;
    }

    /** True in the EEA, where the form can be shown to make or change the choice. */
    public boolean isConsentFormAvailable() {
        return inEea;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    /** Called by the consent form when the user picks either button. */
    void recordChoice() {
        consentStatus = ConsentStatus.OBTAINED;
        prefs.edit().putBoolean(KEY_CHOICE_MADE, true).apply();
    }
}
