/*
 * Holds the settings for one interstitial ad type: a wait-before-show flag, a per-session ad count
 * and session time, two interval values, and a retry flag with a cap and the list
 * retryIntervalSecondList. All eight values are final and set only by the constructor. equals,
 * hashCode and toString each cover all eight in declaration order, so any field added later must
 * be added to all three to keep equal objects at equal hashes.
 */
package app.ads.config;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cấu hình cho một loại Interstitial (session, interval, retry).
 */
public final class InterstitialAdTypeConfig {

    /** true = load ad rồi mới show. */
    private final boolean isWaitLoadToShow;

    private final int adsPerSession;
    private final long timePerSession;
    private final long timeInterval;
    private final long timeIntervalAfterShowOpenAd;

    private final boolean isEnableRetry;
    private final int maxRetryCount;
    /**
     * Stored by reference, so if the caller's list is mutable, a change made after construction
     * shows in getRetryIntervalSecondList and also changes hashCode and equals.
     */
    private final List<Long> retryIntervalSecondList;

    public InterstitialAdTypeConfig(
            boolean isWaitLoadToShow,
            int adsPerSession,
            long timePerSession,
            long timeInterval,
            long timeIntervalAfterShowOpenAd,
            boolean isEnableRetry,
            int maxRetryCount,
            List<Long> retryIntervalSecondList
    ) {
        // Only the list goes through Intrinsics.checkNotNullParameter. Counts and times are kept even when they are zero or
        // negative.
        Intrinsics.checkNotNullParameter(retryIntervalSecondList, "retryIntervalSecondList");
        this.isWaitLoadToShow = isWaitLoadToShow;
        this.adsPerSession = adsPerSession;
        this.timePerSession = timePerSession;
        this.timeInterval = timeInterval;
        this.timeIntervalAfterShowOpenAd = timeIntervalAfterShowOpenAd;
        this.isEnableRetry = isEnableRetry;
        this.maxRetryCount = maxRetryCount;
        this.retryIntervalSecondList = retryIntervalSecondList;
    }

    public int getAdsPerSession() {
        return adsPerSession;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public List<Long> getRetryIntervalSecondList() {
        return retryIntervalSecondList;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public long getTimeIntervalAfterShowOpenAd() {
        return timeIntervalAfterShowOpenAd;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InterstitialAdTypeConfig)) return false;
        InterstitialAdTypeConfig it = (InterstitialAdTypeConfig) other;
        if (isWaitLoadToShow != it.isWaitLoadToShow) return false;
        if (adsPerSession != it.adsPerSession) return false;
        if (timePerSession != it.timePerSession) return false;
        if (timeInterval != it.timeInterval) return false;
        if (timeIntervalAfterShowOpenAd != it.timeIntervalAfterShowOpenAd) return false;
        if (isEnableRetry != it.isEnableRetry) return false;
        if (maxRetryCount != it.maxRetryCount) return false;
        // Intrinsics.areEqual here uses List.equals, so two lists with the same Long values in the
        // same order match even if they are different list classes. Lists such as [5, 10] and [10,
        // 5] do not match.
        if (!Intrinsics.areEqual(retryIntervalSecondList, it.retryIntervalSecondList)) return false;
        return true;
    }

    public long getTimePerSession() {
        return timePerSession;
    }

    public boolean isEnableRetry() {
        return isEnableRetry;
    }

    public boolean isWaitLoadToShow() {
        return isWaitLoadToShow;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(isWaitLoadToShow);
        result = 31 * result + Integer.hashCode(adsPerSession);
        // Long.hashCode XORs the high 32 bits into the low 32, so a small value such as
        // timePerSession 60 hashes to 60.
        result = 31 * result + Long.hashCode(timePerSession);
        result = 31 * result + Long.hashCode(timeInterval);
        result = 31 * result + Long.hashCode(timeIntervalAfterShowOpenAd);
        result = 31 * result + Boolean.hashCode(isEnableRetry);
        result = 31 * result + Integer.hashCode(maxRetryCount);
        // Called without a null check; this relies on the constructor having rejected a null list.
        result = 31 * result + retryIntervalSecondList.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "InterstitialAdTypeConfig(" +
                "isWaitLoadToShow=" + isWaitLoadToShow + ", " +
                "adsPerSession=" + adsPerSession + ", " +
                "timePerSession=" + timePerSession + ", " +
                "timeInterval=" + timeInterval + ", " +
                "timeIntervalAfterShowOpenAd=" + timeIntervalAfterShowOpenAd + ", " +
                "isEnableRetry=" + isEnableRetry + ", " +
                "maxRetryCount=" + maxRetryCount + ", " +
                "retryIntervalSecondList=" + retryIntervalSecondList +
                ")";
    }
}
