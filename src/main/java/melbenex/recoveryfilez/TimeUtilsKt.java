/*
 * Epoch time helpers: currentTimeSeconds drops leftover milliseconds by integer division, and
 * secondsToMillis multiplies by 1000.
 */
package melbenex.recoveryfilez;

public abstract class TimeUtilsKt {
    public static final long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static final long secondsToMillis(long seconds) {
        return 1000 * seconds;
    }
}
