// Stand-in for Google Mobile Ads' MediationAdLoadCallback (the SDK is not served here): how an adapter reports a
// loaded ad or a failure.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError error);
}
