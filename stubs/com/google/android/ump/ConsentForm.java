// Stand-in for Google UMP's ConsentForm (the UMP SDK is not served here): a plain AlertDialog with "Consent" and
// "Do not consent"; either answer counts as a choice made (status OBTAINED).
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    /** Shows the dialog; after either button, onDismissed is called with no error. */
    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            onDismissed.onConsentFormDismissed(null);
            return;
        }
        DialogInterface.OnClickListener choose = (dialog, which) -> {
            consentInformation.recordChoice();
            onDismissed.onConsentFormDismissed(null);
        };
        new AlertDialog.Builder(activity)
                .setTitle("Personalised ads")
                .setMessage("This app and its ad partners would like to use data from this device to personalise"
                        + " the ads you see. You can change your choice later in Settings.")
                .setPositiveButton("Consent", choose)
                .setNegativeButton("Do not consent", choose)
                .setCancelable(false)
                .show();
    }
}
