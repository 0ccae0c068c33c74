/*
 * Copies all bytes from an input stream to an output stream through one buffer of the given size
 * and returns the total; neither stream is closed here.
 */
package fileutils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public abstract class StreamUtils {
    public static final long copyTo(InputStream inputStream, OutputStream out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        byte[] buffer = new byte[bufferSize];
        long bytesCopied = 0;
        int bytes = inputStream.read(buffer);
        // The loop ends only when read returns -1. Each chunk is written and counted, so reads of
        // 8192, 8192 and 100 bytes return 16484.
        while (bytes >= 0) {
            out.write(buffer, 0, bytes);
            bytesCopied += bytes;
            bytes = inputStream.read(buffer);
        }
        return bytesCopied;
    }
}
