/*
 * Contract for writing one value into an encoding context; both untyped.
 */
package encoding;

import java.io.IOException;

public interface FieldEncoder {
    void encode(Object obj, Object valueEncoderContext) throws IOException;
}
