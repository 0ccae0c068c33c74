/*
 * Stores three version parts fixed at construction. The getters only read them back, and the class
 * neither parses nor compares versions.
 */
package net.soltalin.sdk.admob;

/** A major.minor.micro version of the Soltalin SDK (see net.soltalin.sdk.PremiumAdSDK.getVersion). */
public final class VersionInfo {
    private final int major;
    private final int minor;
    private final int micro;

    /**
     * No range check: negative parts are kept as given.
     */
    public VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getMicro() {
        return micro;
    }
}
