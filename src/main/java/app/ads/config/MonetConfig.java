package app.ads.config;

/**
 * Cấu hình hành vi màn / banner–native khi điều hướng.
 */
public final class MonetConfig {

    /** Khi quay lại màn: có tải lại màn không. */
    private final boolean shouldRefreshScreenOnReturn;
    /** Khi mở màn: có load lại banner/native không. */
    private final boolean shouldReloadBannerNativeOnNavigation;
    private final boolean isShowSplashOnAppResume;
    /**
     * In seconds. It is converted to milliseconds only inside isResumeTimeoutExpired.
     */
    private final int splashResumeTimeoutSec;

    public MonetConfig(
            boolean shouldRefreshScreenOnReturn,
            boolean shouldReloadBannerNativeOnNavigation,
            boolean isShowSplashOnAppResume,
            int splashResumeTimeoutSec
    ) {
        this.shouldRefreshScreenOnReturn = shouldRefreshScreenOnReturn;
        this.shouldReloadBannerNativeOnNavigation = shouldReloadBannerNativeOnNavigation;
        this.isShowSplashOnAppResume = isShowSplashOnAppResume;
        this.splashResumeTimeoutSec = splashResumeTimeoutSec;
    }


    public boolean isShouldReloadBannerNativeOnNavigation() {
        return shouldReloadBannerNativeOnNavigation;
    }

    /**
     * Cập nhật thời điểm app vào nền.
     */
    public void setLastPauseTimeMillis(long lastPauseTimeMillis) {
        // The value must come from System.currentTimeMillis, because isResumeTimeoutExpired
        // subtracts it from that clock's current reading.
        this.lastPauseTimeMillis = lastPauseTimeMillis;
    }

    /** Thời điểm app vào nền gần nhất (ms), 0 = chưa ghi nhận. */
    private long lastPauseTimeMillis;

    /** Thời gian app ở nền đã vượt ngưỡng cấu hình (chỉ khi bật isShowSplashOnAppResume). */
    public boolean isResumeTimeoutExpired() {
        // Chưa ghi nhận thời điểm vào nền thì không coi là vượt ngưỡng.
        if (lastPauseTimeMillis == 0L) return false;
        // Both early returns give false, so swapping them with the zero test does not change the
        // result.
        if (!isShowSplashOnAppResume) return false;
        long now = System.currentTimeMillis();
        // The check is strictly greater. With splashResumeTimeoutSec = 30 the limit is 30000 ms,
        // so exactly 30000 ms in the background still returns false.
        return (now - lastPauseTimeMillis) > splashResumeTimeoutSec * 1000;
    }

    /**
     * lastPauseTimeMillis is the only mutable field and is left out of equals, hashCode and
     * toString. Two configs that differ only in pause time compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MonetConfig)) return false;
        MonetConfig it = (MonetConfig) other;
        if (shouldRefreshScreenOnReturn != it.shouldRefreshScreenOnReturn) return false;
        if (shouldReloadBannerNativeOnNavigation != it.shouldReloadBannerNativeOnNavigation) return false;
        if (isShowSplashOnAppResume != it.isShowSplashOnAppResume) return false;
        if (splashResumeTimeoutSec != it.splashResumeTimeoutSec) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(shouldRefreshScreenOnReturn);
        result = 31 * result + Boolean.hashCode(shouldReloadBannerNativeOnNavigation);
        result = 31 * result + Boolean.hashCode(isShowSplashOnAppResume);
        result = 31 * result + Integer.hashCode(splashResumeTimeoutSec);
        return result;
    }

    @Override
    public String toString() {
        return "MonetConfig(" +
                "shouldRefreshScreenOnReturn=" + shouldRefreshScreenOnReturn + ", " +
                "shouldReloadBannerNativeOnNavigation=" + shouldReloadBannerNativeOnNavigation + ", " +
                "isShowSplashOnAppResume=" + isShowSplashOnAppResume + ", " +
                "splashResumeTimeoutSec=" + splashResumeTimeoutSec +
                ")";
    }
}
