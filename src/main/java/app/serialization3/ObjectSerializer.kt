/*
 * Serializes a fixed instance as a structure with no elements and returns that same instance on
 * every decode. The descriptor is built on first access through a LambdaDispatcher of kind 0 that
 * captures this serializer.
 */
package app.serialization3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes an object by encoding an empty structure and returning
 * [objectInstance] on decode.
 */
public class ObjectSerializer<T : Any>(
    serialName: String,
    @JvmField public val objectInstance: T,
) : KSerializer<T> {

    @JvmField
    public var annotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION mode lets concurrent first reads each run the builder, but every reader then
     * sees the single value published first.
     */
    @JvmField
    public val lazyDescriptor: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.PUBLICATION, LambdaDispatcher(serialName, 0, this))

    public constructor(
        serialName: String,
        objectInstance: T,
        classAnnotations: Array<Annotation>,
    ) : this(serialName, objectInstance) {
        annotations = classAnnotations.asList()
    }

    override val descriptor: SerialDescriptor
        get() = lazyDescriptor.value as SerialDescriptor

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val index = composite.decodeElementIndex(descriptor)
        // Any index other than DECODE_DONE, such as 0 for a present field, throws; only an empty
        // structure yields objectInstance.
        if (index != CompositeDecoder.DECODE_DONE) {
            throw SerializationException("Unexpected index $index")
        }
        composite.endStructure(descriptor)
        return objectInstance
    }
}
