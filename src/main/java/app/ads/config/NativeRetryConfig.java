/*
 * Holds native ad retry settings in the same shape as BannerRetryConfig: an enabled flag, a retry
 * cap and an interval list, all final and set once. Only the list is null-checked, and the list is
 * kept by reference, so later changes by the caller show through the getter.
 */
package app.ads.config;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Bean cấu hình retry native. */
public final class NativeRetryConfig {
    private final boolean enabled;
    private final int maxRetryCount;
    private final List<Long> retryIntervalSecondList;

    public NativeRetryConfig(boolean enabled, int maxRetryCount, List<Long> retryIntervalSecondList) {
        Intrinsics.checkNotNullParameter(retryIntervalSecondList, "retryIntervalSecondList");
        this.enabled = enabled;
        this.maxRetryCount = maxRetryCount;
        this.retryIntervalSecondList = retryIntervalSecondList;
    }

    public final int getMaxRetryCount() {
        return maxRetryCount;
    }

    public final List<Long> getRetryIntervalSecondList() {
        return retryIntervalSecondList;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
