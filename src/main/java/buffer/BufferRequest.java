/*
 * A DecoderInputBuffer that also carries a length; super(1) passes the buffer replacement mode.
 */
package buffer;

import androidx.media3.decoder.DecoderInputBuffer;

public final class BufferRequest extends DecoderInputBuffer {
    public long length;

    public BufferRequest() {
        super(1);
    }
}
