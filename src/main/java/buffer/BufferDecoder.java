package buffer;

import C2.c_2;

import java.nio.ByteBuffer;

import z2.P_2;

public abstract class BufferDecoder {
    public abstract P_2 decodeBuffer(BufferRequest request, ByteBuffer buffer);

    public final P_2 decode(BufferRequest request) {
        ByteBuffer buffer = request.v;
        // Dereferences buffer, so a null buffer fails here with NullPointerException.
        buffer.getClass();
        // Requires position 0, a backing array and array offset 0.
        c_2.f(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return decodeBuffer(request, buffer);
    }
}
