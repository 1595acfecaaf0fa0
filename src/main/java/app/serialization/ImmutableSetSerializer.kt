package app.serialization

import app.persistent.PersistentHashSet
import app.persistent.PersistentHashSetBuilder
import app.serialization3.ListSerializer
import app.serialization3.StringSerializer
import collections.persistent.PersistentSet
import collections.persistent.plus
import serialization.Codec
import serialization.Decoder
import serialization.Encoder
import serialization.descriptors.SerialDescriptor
import serialization.descriptors.SerialKind
import serialization.descriptors.StructureKind

public class ImmutableSetSerializer(
	val dataSerializer: Codec
) : Codec {
    override val descriptor: SerialDescriptor = ImmutableSetDescriptor()
    override fun encode(encoder: Encoder, value: Any) {
        // value must be a PersistentSet, or the cast throws ClassCastException. Elements are
        // written as a list, in the set's iteration order.
        ListSerializer(dataSerializer).encode(encoder,(value as PersistentSet<*>).toList())
    }
    override fun decode(decoder: Decoder): Any {
        // Decoding builds a set, so duplicate elements in the input collapse into one.
        val any = ListSerializer(dataSerializer).decode(decoder) as Iterable<*>
        // Reuse the decoded collection when it already is a persistent set or builder.
        return if (any is PersistentHashSet<*>) any
        else (any as? PersistentHashSetBuilder<*>)?.build() ?: PersistentHashSet.EMPTY.plus(any)
    }

    public class ImmutableSetDescriptor : SerialDescriptor {
        /**
         * The delegate's element descriptor comes from StringSerializer whatever dataSerializer
         * is, so element descriptors always describe strings.
         */
        val delegate = ListSerializer(StringSerializer).descriptor
        override val serialName: String = "kotlinx.serialization.immutable.immutableSet"
        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
        override val kind: SerialKind get() = StructureKind.LIST
        override val annotations: List<Annotation> get() = emptyList()
        override val elementsCount: Int get() = 1
        /**
         * Element names are just their indices, for example "0" for index 0.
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
