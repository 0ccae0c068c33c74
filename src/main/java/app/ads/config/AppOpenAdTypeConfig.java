/*
 * Immutable value of two long timings, a retry flag, an int retry count and a list, all set by the
 * constructor. Getters expose the two timings, while equals, hashCode and toString cover all five
 * fields in declaration order.
 */
package app.ads.config;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdTypeConfig {
    
    private final long timeMillisDelayBeforeShow;
    private final long timeInterval;
    private final boolean isEnableRetry;
    private final int maxRetryCount;
    /**
     * Raw List with no element type. The constructor stores the caller's reference itself, so
     * later changes to that list show up in equals, hashCode and toString.
     */
    private final List retryIntervalSecondList;

    public AppOpenAdTypeConfig(long timeMillisDelayBeforeShow, long timeInterval, boolean isEnableRetry, int maxRetryCount, List retryIntervalSecondList) {
        Intrinsics.checkNotNullParameter(retryIntervalSecondList, "retryIntervalSecondList");
        this.timeMillisDelayBeforeShow = timeMillisDelayBeforeShow;
        this.timeInterval = timeInterval;
        this.isEnableRetry = isEnableRetry;
        this.maxRetryCount = maxRetryCount;
        this.retryIntervalSecondList = retryIntervalSecondList;
    }

    public final long getTimeInterval() {
        return this.timeInterval;
    }

    public final long getTimeMillisDelayBeforeShow() {
        return this.timeMillisDelayBeforeShow;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppOpenAdTypeConfig)) {
            return false;
        }
        AppOpenAdTypeConfig appOpenAdTypeConfig = (AppOpenAdTypeConfig) obj;
        // The list is compared with its own equals, which for a List means the same elements in
        // the same order, so [5, 10] and [10, 5] make two configs unequal.
        if (this.timeMillisDelayBeforeShow != appOpenAdTypeConfig.timeMillisDelayBeforeShow || this.timeInterval != appOpenAdTypeConfig.timeInterval || this.isEnableRetry != appOpenAdTypeConfig.isEnableRetry || this.maxRetryCount != appOpenAdTypeConfig.maxRetryCount || !Intrinsics.areEqual(this.retryIntervalSecondList, appOpenAdTypeConfig.retryIntervalSecondList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds a long's two 32-bit halves, so a delay of 1000 contributes 1000 and
        // the running value starts at 1000 * 31 = 31000.
        return (((((((Long.hashCode(this.timeMillisDelayBeforeShow) * 31) + Long.hashCode(this.timeInterval)) * 31) + Boolean.hashCode(this.isEnableRetry)) * 31) + Integer.hashCode(this.maxRetryCount)) * 31) + this.retryIntervalSecondList.hashCode();
    }

    @Override
    public String toString() {
        return "AppOpenAdTypeConfig(timeMillisDelayBeforeShow=" + this.timeMillisDelayBeforeShow + ", timeInterval=" + this.timeInterval + ", isEnableRetry=" + this.isEnableRetry + ", maxRetryCount=" + this.maxRetryCount + ", retryIntervalSecondList=" + this.retryIntervalSecondList + ")";
    }
}
