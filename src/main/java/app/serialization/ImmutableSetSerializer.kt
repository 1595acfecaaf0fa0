/*
 * Writes a PersistentSet as a plain list of its elements using the element serializer, then
 * rebuilds a persistent set from the decoded list. The descriptor reports the LIST kind under its
 * own serial name. Element annotations, descriptors and index lookups are forwarded to a
 * list-of-strings descriptor, so the wire format matches an ordinary list.
 */
package app.serialization

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.plus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

public class ImmutableSetSerializer<T>(
	val dataSerializer: KSerializer<T>
) : KSerializer<PersistentSet<T>> {
    /**
     * Each serializer instance creates its own descriptor.
     */
    override val descriptor: SerialDescriptor = ImmutableSetDescriptor()
    override fun serialize(encoder: Encoder, value: PersistentSet<T>) {
        // The list follows the set's iteration order.
        ListSerializer(dataSerializer).serialize(encoder,(value as PersistentSet<T>).toList())
    }
    override fun deserialize(decoder: Decoder): PersistentSet<T> {
        // When a decoded list holds repeats, the plus below collapses them: for example, [a, b, a]
        // becomes the set {a, b}.
        val any = ListSerializer(dataSerializer).deserialize(decoder) as Iterable<T>
        // Reuse the decoded collection when it already is a persistent set or builder.
        return if (any is PersistentSet<T>) any
        else (any as? PersistentSet.Builder<T>)?.build() ?: persistentSetOf<T>().plus(any)
    }

    public class ImmutableSetDescriptor : SerialDescriptor {
        val delegate = ListSerializer(String.serializer()).descriptor
        /**
         * This name identifies the format and stays the same for every element type T.
         */
        override val serialName: String = "kotlinx.serialization.immutable.immutableSet"
        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
        override val kind: SerialKind get() = StructureKind.LIST
        override val annotations: List<Annotation> get() = emptyList()
        /**
         * A list has one element slot, so the count is always 1.
         */
        override val elementsCount: Int get() = 1
        /**
         * The name is the index written as text: for example, index 0 gives "0".
         */
        override fun getElementName(index: Int): String = index.toString()
        override val isNullable: Boolean get() = false
        override val isInline: Boolean get() = false
        override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
        override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
        override fun isElementOptional(index: Int): Boolean {
            // The delegate is still consulted, but set elements are never optional.
            delegate.isElementOptional(index)
            return false
        }
    }
}
