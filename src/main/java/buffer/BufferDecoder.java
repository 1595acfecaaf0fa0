/*
 * Base for decoders that turn a BufferRequest's data into Metadata: decode checks the buffer, then
 * delegates to decodeBuffer.
 */
package buffer;

import androidx.media3.common.util.Assertions;

import java.nio.ByteBuffer;

import androidx.media3.common.Metadata;

public abstract class BufferDecoder {
    public abstract Metadata decodeBuffer(BufferRequest request, ByteBuffer buffer);

    public final Metadata decode(BufferRequest request) {
        ByteBuffer buffer = request.data;
        // Fails with NullPointerException when the request has no data buffer.
        buffer.getClass();
        // Requires position 0 and a backing array at offset 0; otherwise checkArgument throws
        // IllegalArgumentException.
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return decodeBuffer(request, buffer);
    }
}
