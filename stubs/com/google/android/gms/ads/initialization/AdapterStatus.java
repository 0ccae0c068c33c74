// Stand-in for Google Mobile Ads' AdapterStatus (the SDK is not served here): one mediation adapter's state.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State {
        NOT_READY,
        READY
    }

    String getDescription();

    State getInitializationState();
}
