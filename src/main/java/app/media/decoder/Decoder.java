/*
 * Contract for a decoder that trades input and output buffers with its caller, plus flush, output
 * start time and release controls.
 */
package app.media.decoder;

public interface Decoder {

    void release();

    void flush();

    void setOutputStartTimeUs(final long startTimeUs);

    Object dequeueInputBuffer();

    void queueInputBuffer(Object inputBuffer);

    Object dequeueOutputBuffer();
}
