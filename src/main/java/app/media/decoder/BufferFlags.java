package app.media.decoder;

import android.media.MediaCodec;

/**
 * Holds buffer flags.
 */
public abstract class BufferFlags {

    private int flags;

    /**
     * merges buffer flags to be inserted
     *
     * @param flags the flags to be merged
     */
    public final void addFlags(final int flags) {
        this.flags = this.flags | flags;
    }

    /**
     * Subclasses that override this must call super, or the bits stay set.
     */
    public void resetFlags() {
        this.flags = 0;
    }

    /**
     * Returns whether all of the given flags are set.
     *
     * @param flags the flags to check
     */
    protected final boolean hasFlags(final int flags) {
        // True only if every requested bit is set, so hasFlags(0) is always true.
        return (this.flags & flags) == flags;
    }

    public final boolean hasFlagBit28() {
        return hasFlags(0x10000000);
    }

    public final boolean isEndOfStream() {
        return hasFlags(MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    public final boolean hasFlagBit27() {
        return hasFlags(0x08000000);
    }

    public final boolean isKeyFrame() {
        return hasFlags(MediaCodec.BUFFER_FLAG_KEY_FRAME);
    }

    public final boolean hasFlagBit29() {
        return hasFlags(0x20000000);
    }

    /**
     * Replaces all bits, whereas addFlags only adds bits.
     */
    public final void setFlags(final int flags) {
        this.flags = flags;
    }
}
