/*
 * Output buffer base class that adds a timestamp and skip bookkeeping to the inherited flags.
 * Subclasses define release, and resetFlags clears all of it for reuse.
 */
package app.media.decoder;

public abstract class DecoderOutputBuffer extends BufferFlags {

    public abstract void release();

    public interface OutputBufferReleaseListener {
        /** Called when an output buffer of a {@link DecoderOutputBuffer} is released. */
        void onOutputBufferReleased(DecoderOutputBuffer outputBuffer);
    }

    /**
     * Also clears the extra fields, so a recycled buffer keeps no timestamp or skip state from its
     * last use.
     */
    @Override
    public void resetFlags() {
        super.resetFlags();
        timeUs = 0;
        skippedOutputBufferCount = 0;
        shouldBeSkipped = false;
    }

    public long timeUs;

    public int skippedOutputBufferCount;
    public boolean shouldBeSkipped;
}
