/*
 * Contract for writing one object into an encoding context; both untyped.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object obj, Object objectEncoderContext) throws IOException;
}
