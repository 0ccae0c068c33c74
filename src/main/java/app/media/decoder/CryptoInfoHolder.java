/*
 * Wraps one reusable MediaCodec.CryptoInfo and mirrors the values it is given in public fields of
 * its own, so they can be read back. configure copies every value into both places and, on API 24
 * and up, applies the encryption pattern through the nested PatternApplier. addClearBytes then
 * adds to the clear-byte count of the first subsample. The pattern helper exists only on API 24
 * and up, where CryptoInfo.Pattern is available.
 */
package app.media.decoder;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

    private final android.media.MediaCodec.CryptoInfo cryptoInfo;
    private final PatternApplier patternApplier;

    public CryptoInfoHolder() {
        cryptoInfo = new android.media.MediaCodec.CryptoInfo();
        // Left null below API 24. configure tests the same SDK condition before using it, so the
        // two tests must stay in step.
        patternApplier = androidx.media3.common.util.Util.SDK_INT >= 24 ? new PatternApplier(cryptoInfo) : null;
    }

    public android.media.MediaCodec.CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    /**
     * Adds only to the first subsample's clear-data count; a zero count returns early and
     * allocates nothing.
     */
    public void addClearBytes(final int numBytes) {
        if (numBytes == 0) {
            return;
        }

        // With no array yet, a one-element array is created and shared with cryptoInfo, so later
        // increments show there without copying. Example: addClearBytes(5) then addClearBytes(3)
        // leaves numBytesOfClearData[0] at 8.
        if (this.numBytesOfClearData == null) {
            this.numBytesOfClearData = new int[1];
            cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        }
        this.numBytesOfClearData[0] += numBytes;
    }

    public void configure(
            final int numSubSamples,
            final int[] numBytesOfClearData,
            final int[] numBytesOfEncryptedData,
            final byte[] key,
            final byte[] iv,
            final int mode,
            final int patternEncrypted,
            final int patternClear) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.patternEncrypted = patternEncrypted;
        this.patternClear = patternClear;

        cryptoInfo.numSubSamples = numSubSamples;
        // Arrays are stored by reference and not copied, so later changes by the caller also reach
        // cryptoInfo.
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (androidx.media3.common.util.Util.SDK_INT >= 24) {
            // checkNotNull passes because patternApplier was created under the same SDK test.
            androidx.media3.common.util.Assertions.checkNotNull(patternApplier).applyPattern(patternEncrypted, patternClear);
        }
    }

    private static final class PatternApplier {

        private final android.media.MediaCodec.CryptoInfo cryptoInfo;
        private final android.media.MediaCodec.CryptoInfo.Pattern pattern;

        private PatternApplier(android.media.MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            // The Pattern is allocated once and updated with set on each configure call rather
            // than replaced.
            pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        private void applyPattern(final int patternEncrypted, final int patternClear) {
            pattern.set(patternEncrypted, patternClear);
            cryptoInfo.setPattern(pattern);
        }
    }

    /**
     * Public mirrors of the last configured values; addClearBytes may also replace
     * numBytesOfClearData.
     */
    public int numSubSamples;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int patternEncrypted;
    public int patternClear;
}
