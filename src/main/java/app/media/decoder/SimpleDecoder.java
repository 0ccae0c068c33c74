package app.media.decoder;

import android.media.MediaCodec;

import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;

/**
 * A {@link Decoder} base class that decodes queued input buffers into output buffers on its own
 * thread.
 *
 * <p>A new decoding thread is created on construction. The {@link #createInputBuffer()} and {@link
 * #createOutputBuffer()} methods must be overridden to return the input/output buffer instances to
 * be used. The decoder can then be operated by queuing input buffers and dequeuing output buffers.
 * Input buffers can only be queued if {@link #dequeueInputBuffer()} returns a non-null buffer.
 * Output buffers can only be dequeued if {@link #dequeueOutputBuffer()} returns a non-null buffer.
 * Output buffers are made available again by calling
 * {@link #releaseOutputBufferAndNotify(DecoderOutputBuffer)}.
 *
 * <p>The decoding thread repeatedly takes a queued input buffer and an available output buffer and
 * calls {@link #decode(DecoderInputBuffer, DecoderOutputBuffer, boolean)} with them. Output buffers
 * marked with {@link DecoderOutputBuffer#shouldBeSkipped} are released instead of being queued, and
 * the number of skipped buffers is passed on with the next output buffer that is queued.
 */
public abstract class SimpleDecoder
        implements Decoder {

    private final Object lock = new Object();
    private final DecoderInputBuffer[] availableInputBuffers;
    private final DecoderOutputBuffer[] availableOutputBuffers;
    private final ArrayDeque<DecoderInputBuffer> queuedInputBuffers = new ArrayDeque<>();
    private final ArrayDeque<DecoderOutputBuffer> queuedOutputBuffers = new ArrayDeque<>();

    private final Thread decodeThread;

    private DecoderInputBuffer dequeuedInputBuffer;
    private DecoderException exception;

    /**
     * Marks that no start time is set. While it holds, isAtOrAfterStartTime passes every buffer.
     */
    private long outputStartTimeUs = -9223372036854775807L;

    private int availableInputBufferCount;
    private int availableOutputBufferCount;

    private int skippedOutputBufferCount;

    private boolean flushed;
    private boolean released;

    /**
     * Initializes the decoder.
     *
     * @param inputBuffers An array of nulls that will be used to store references to input buffers.
     * @param outputBuffers An array of nulls that will be used to store references to output buffers.
     */

    protected SimpleDecoder(DecoderInputBuffer[] inputBuffers, DecoderOutputBuffer[] outputBuffers) {
        // The passed arrays act as stacks of free buffers, and each count marks the top. The
        // create methods run during this constructor, before subclass fields are assigned.
        availableInputBuffers = inputBuffers;
        availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < availableInputBufferCount; i++) {
            availableInputBuffers[i] = createInputBuffer();
        }
        availableOutputBuffers = outputBuffers;
        availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < availableOutputBufferCount; i++) {
            availableOutputBuffers[i] = createOutputBuffer();
        }
        // The thread waits on lock until input is queued and an output buffer is free, so it stays
        // idle until the decoder is used.
        decodeThread =
                new Thread("ExoPlayer:SimpleDecoder") {
                    @Override
                    public void run() {
                        decodeLoop();
                    }
                };
        decodeThread.start();
    }

    /**
     * Decoding needs both a queued input and a free output buffer. Queued input waits while every
     * output buffer is out.
     */
    private boolean hasDecodeWork() {
        return !queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0;
    }

    private boolean decodeNextBuffer() throws InterruptedException {
        DecoderInputBuffer inputBuffer;
        DecoderOutputBuffer outputBuffer;
        boolean resetDecoder;
        synchronized (lock) {
            // The loop repeats the checks after each wakeup, including spurious ones, and exits
            // once release is set.
            while (!released && !hasDecodeWork()) {
                lock.wait();
            }
            if (released) {
                return false;
            }
            inputBuffer = queuedInputBuffers.removeFirst();
            // Pops the top free output buffer; this thread owns it until it is queued or released.
            outputBuffer = availableOutputBuffers[--availableOutputBufferCount];

            // Only the first buffer taken after a flush gets reset set to true, because the flag
            // is cleared here.
            resetDecoder = flushed;
            flushed = false;
        }

        // Decoding happens outside the lock, so other threads can queue and dequeue in the
        // meantime.
        if (inputBuffer.isEndOfStream()) {
            // End-of-stream input is passed through without being decoded.
            outputBuffer.addFlags(MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        } else {
            outputBuffer.timeUs = inputBuffer.timeUs;
            if (inputBuffer.isFirstSample()) {
                outputBuffer.addFlags(0x08000000);
            }
            // Buffers before the start time are still decoded, but they are marked and dropped
            // afterwards.
            if (!isAtOrAfterStartTime(inputBuffer.timeUs)) {
                outputBuffer.shouldBeSkipped = true;
            }

            DecoderException exception = null;
            try {
                exception = decode(inputBuffer, outputBuffer, resetDecoder);
            } catch (RuntimeException e) {
                exception = createUnexpectedDecodeException(e);
            } catch (OutOfMemoryError e) {
                exception = createUnexpectedDecodeException(e);
            }

            // Once stored, the exception stops this thread and is rethrown by every later queue or
            // dequeue call.
            if (exception != null) {
                synchronized (lock) {
                    this.exception = exception;
                }
                return false;
            }
        }

        synchronized (lock) {
            // A flush during decoding makes this output stale, so it is released instead of
            // queued.
            if (flushed) {
                outputBuffer.release();
            } else if (outputBuffer.shouldBeSkipped) {
                // Skipped buffers are counted, and the total is handed to the next queued buffer.
                // For example, two skipped buffers then one kept gives the kept buffer a
                // skippedOutputBufferCount of 2.
                skippedOutputBufferCount++;
                outputBuffer.release();
            } else {
                outputBuffer.skippedOutputBufferCount = skippedOutputBufferCount;
                skippedOutputBufferCount = 0;
                queuedOutputBuffers.addLast(outputBuffer);
            }
            // The input buffer goes back to the free stack in every case that gets this far,
            // including end of stream.
            addAvailableInputBuffer(inputBuffer);
        }
        return true;
    }

    /**
     * notify is enough because only the decode thread waits on lock. It is sent only when that
     * thread has something to do.
     */
    private void wakeDecodeThread() {
        if (hasDecodeWork()) {
            lock.notify();
        }
    }

    private void maybeThrowException() {
        DecoderException decoderException = exception;
        if (decoderException != null) {
            // Thrown without being declared, as the Decoder methods declare no checked exceptions.
            throw sneakyThrow(decoderException);
        }
    }

    private void addAvailableInputBuffer(DecoderInputBuffer inputBuffer) {
        inputBuffer.clear();
        availableInputBuffers[availableInputBufferCount++] = inputBuffer;
    }

    private void addAvailableOutputBuffer(DecoderOutputBuffer outputBuffer) {
        outputBuffer.resetFlags();
        availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
    }

    private void decodeLoop() {
        try {
            do {
                // May throw.
            } while (decodeNextBuffer());
        } catch (InterruptedException e) {
            // The decode thread is not expected to be interrupted. If it is, the thread ends with
            // an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    protected abstract DecoderInputBuffer createInputBuffer();

    protected abstract DecoderOutputBuffer createOutputBuffer();

    /**
     * Implementations should process the input buffer and populate the output buffer.
     *
     * @param inputBuffer The input buffer to decode.
     * @param outputBuffer The output buffer to populate.
     * @param reset Whether the decoder must be reset before decoding.
     * @return A decoder exception if decoding failed, or {@code null} if decoding was successful.
     */
    protected abstract DecoderException decode(
            DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset);

    @Override
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        synchronized (lock) {
            // This condition holds only when every input buffer is back on the free stack or a
            // flush is pending.
            Assertions.checkState(availableInputBufferCount == availableInputBuffers.length || flushed);
            this.outputStartTimeUs = outputStartTimeUs;
        }
    }

    public final void enqueueInputBuffer(DecoderInputBuffer inputBuffer)
            {
        synchronized (lock) {
            maybeThrowException();
            // Only the buffer last returned by dequeueInputBuffer can be queued, and only once.
            Assertions.checkArgument(inputBuffer == dequeuedInputBuffer);
            queuedInputBuffers.addLast(inputBuffer);
            wakeDecodeThread();
            dequeuedInputBuffer = null;
        }
    }

    /**
     * Releases the {@link DecoderOutputBuffer buffer} and makes it available to be queued by the
     * decoder.
     */
    protected void releaseOutputBufferAndNotify(DecoderOutputBuffer outputBuffer) {
        // Returning an output buffer can unblock queued input that was waiting for one.
        synchronized (lock) {
            addAvailableOutputBuffer(outputBuffer);
            wakeDecodeThread();
        }
    }

    @Override
    public final void flush() {
        synchronized (lock) {
            // The decode thread reads this flag to drop an output that is in flight and to reset
            // on its next buffer.
            flushed = true;
            skippedOutputBufferCount = 0;

            // Inputs held by the caller or queued return to the free stack now. An input that is
            // mid-decode returns when that decode ends.
            if (dequeuedInputBuffer != null) {
                addAvailableInputBuffer(dequeuedInputBuffer);
                dequeuedInputBuffer = null;
            }
            while (!queuedInputBuffers.isEmpty()) {
                addAvailableInputBuffer(queuedInputBuffers.removeFirst());
            }
            while (!queuedOutputBuffers.isEmpty()) {
                // Undelivered outputs are handed back through their own release method.
                queuedOutputBuffers.removeFirst().release();
            }
        }
    }

    @Override
    public void queueInputBuffer(Object inputBuffer) {
        enqueueInputBuffer((DecoderInputBuffer) inputBuffer);
    }

    @Override
    public final DecoderInputBuffer dequeueInputBuffer(){
        synchronized (lock) {
            maybeThrowException();
            // Only one input buffer may be out with the caller at a time.
            Assertions.checkState(dequeuedInputBuffer == null);
            // Pops the top free buffer. When none is free, null is returned and
            // dequeuedInputBuffer stays null.
            int availableInputBufferCount = this.availableInputBufferCount;
            DecoderInputBuffer inputBuffer =
                    availableInputBufferCount == 0
                            ? null
                            : availableInputBuffers[this.availableInputBufferCount = availableInputBufferCount - 1];
            dequeuedInputBuffer = inputBuffer;
            return inputBuffer;
        }
    }

    @Override
    public final DecoderOutputBuffer dequeueOutputBuffer(){
        synchronized (lock) {
            maybeThrowException();
            // Returns null instead of blocking when no output is ready.
            if (queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return queuedOutputBuffers.removeFirst();
        }
    }

    /**
     * Returns whether {@code timeUs} is at or after the start time of the output buffers that should
     * be produced.
     */
    protected final boolean isAtOrAfterStartTime(long timeUs) {
        synchronized (lock) {
            long startTimeUs = this.outputStartTimeUs;
            return startTimeUs == -9223372036854775807L || timeUs >= startTimeUs;
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            // A waiting decode thread wakes and exits. A thread that is mid-decode finishes that
            // buffer first, then sees the flag and exits.
            released = true;
            lock.notify();
        }
        try {
            // Blocks until the decode thread ends, so no decoding runs after release returns.
            decodeThread.join();
        } catch (InterruptedException e) {
            // Restore the interrupt flag.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Sets the initial size of each dequeued input buffer.
     *
     * @param size Input buffer size in bytes.
     */
    protected final void setInitialInputBufferSize(int size) {
        // This condition holds only while no input buffer is out, so every buffer is on the free
        // stack to be resized.
        Assertions.checkState(availableInputBufferCount == availableInputBuffers.length);
        for (DecoderInputBuffer inputBuffer : availableInputBuffers) {
            inputBuffer.ensureSpaceForWrite(size);
        }
    }

    /**
     * Creates an unexpected decode exception from an error that occurred on the decoding thread.
     *
     * @param error The error that occurred.
     * @return The created exception.
     */
    protected abstract DecoderException createUnexpectedDecodeException(Throwable error);

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
