package app.ads.config;

import java.util.List;
import ra.i_2;

/** Bean cấu hình retry banner. */
public final class BannerRetryConfig {
    private final boolean enabled;
    private final int maxRetryCount;
    private final List<Integer> retryIntervalSecondList;

    /**
     * Keeps the list reference as passed. maxRetryCount is not checked against the list size or
     * its sign, so zero or negative counts are stored unchanged.
     */
    public BannerRetryConfig(boolean enabled, int maxRetryCount, List<Integer> retryIntervalSecondList) {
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
