/*
 * Writes a value through a kotlinx encoder, with its shape described by getDescriptor.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Serializer {
    void encode(kotlinx.serialization.encoding.Encoder encoder, Object value);

    SerialDescriptor getDescriptor();
}
