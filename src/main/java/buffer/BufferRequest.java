package buffer;

import H2.f_2;

/**
 * Request whose buffer field v is read by BufferDecoder.decode.
 */
public final class BufferRequest extends f_2 {
    public long length;

    public BufferRequest() {
        super(1);
    }
}
