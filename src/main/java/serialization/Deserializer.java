package serialization;

import bk.SerialDescriptor;

/**
 * Reads a value from a Decoder. getDescriptor describes the shape being decoded.
 */
public interface Deserializer {
    Object decode(ck.Decoder decoder);

    SerialDescriptor getDescriptor();
}
