/*
 * Holds banner retry settings as final fields read through getters: an enabled flag, a retry cap
 * and a retry interval list. The constructor rejects a null list but checks no count, and it keeps
 * the list reference as given.
 */
package app.ads.config;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Bean cấu hình retry banner. */
public final class BannerRetryConfig {
    private final boolean enabled;
    private final int maxRetryCount;
    private final List<Long> retryIntervalSecondList;

    public BannerRetryConfig(boolean enabled, int maxRetryCount, List<Long> retryIntervalSecondList) {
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
