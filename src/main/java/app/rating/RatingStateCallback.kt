/*
 * Zero-argument callback whose behaviour depends on kind. Kind 0 treats target as a rating
 * listener and owner as a MutableIntState: it stores count + 1 and reports it. Any other kind
 * treats target as a name and owner as a SerialDescriptor, and returns an array of count object
 * descriptors.
 */
package app.rating

import androidx.compose.runtime.MutableIntState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
class RatingStateCallback(
    private val target: Any,
    private val count: Int,
    private val owner: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val onRatingChange = target as (Int) -> Unit
            val rating = owner as MutableIntState
            // The stored value is one-based, so with count = 4 the state becomes 5 and the
            // listener receives 5.
            rating.intValue = count + 1
            onRatingChange(rating.intValue)
        }
        else -> {
            val name = target as String
            val descriptor = owner as SerialDescriptor
            // One descriptor per element, named "<name>.<element name>"
            Array(count) { i -> buildSerialDescriptor("$name.${descriptor.getElementName(i)}", StructureKind.OBJECT) }
        }
    }
}
