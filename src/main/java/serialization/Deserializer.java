/*
 * Reads a value back from a kotlinx decoder, described by getDescriptor.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Deserializer {
    Object decode(kotlinx.serialization.encoding.Decoder decoder);

    SerialDescriptor getDescriptor();
}
