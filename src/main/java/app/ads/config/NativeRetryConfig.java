package app.ads.config;

import java.util.List;
import ra.i_2;

/** Bean cấu hình retry native. */
public final class NativeRetryConfig {
    private final boolean enabled;
    private final int maxRetryCount;
    private final List<Integer> retryIntervalSecondList;

    /**
     * Stores the list as given. maxRetryCount is not compared with the list size, and zero or
     * negative counts are accepted unchanged.
     */
    public NativeRetryConfig(boolean enabled, int maxRetryCount, List<Integer> retryIntervalSecondList) {
        i_2.f(retryIntervalSecondList, "retryIntervalSecondList");
        this.enabled = enabled;
        this.maxRetryCount = maxRetryCount;
        this.retryIntervalSecondList = retryIntervalSecondList;
    }

    public final int getMaxRetryCount() {
        return maxRetryCount;
    }

    public final List<Integer> getRetryIntervalSecondList() {
        return retryIntervalSecondList;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
