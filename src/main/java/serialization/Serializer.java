package serialization;

import bk.SerialDescriptor;

/**
 * Writes a value to an Encoder. getDescriptor describes the shape being encoded.
 */
public interface Serializer {
    void encode(ck.Encoder encoder, Object value);

    SerialDescriptor getDescriptor();
}
