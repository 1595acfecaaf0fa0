/*
 * Joins both directions in one type; since both parents declare the same getDescriptor, one
 * implementation satisfies both.
 */
package serialization;

public interface Codec extends Serializer, Deserializer { }
