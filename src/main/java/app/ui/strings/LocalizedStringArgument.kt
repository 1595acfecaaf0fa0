/*
 * Wraps a LocalizedString as a FormatArgument and holds the serializer that
 * LocalizedStringArgumentSerializer uses for the wrapped value.
 */
@file:OptIn(InternalSerializationApi::class)
// The sealed-class serializer constructor taking annotations is internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.strings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable

public data class LocalizedStringArgument(override val `value`: LocalizedString) : FormatArgument {
    override fun toString(): String = "LocalizedString(value=$value)"

    public companion object {
        public fun serializer(): KSerializer<LocalizedStringArgument> = LocalizedStringArgumentSerializer

        /**
         * Serializes the value polymorphically over the five listed subclasses. Classes are
         * matched to serializers by array position, so both arrays need the same order, and a new
         * subclass must be added to both. The final empty array carries no class annotations.
         */
        public val childSerializers: Array<KSerializer<*>> = arrayOf(
            SealedClassSerializer<LocalizedString>("com.bralerio.core.ui.strings.LocalizedString", LocalizedString::class, arrayOf(
                FormattedString::class, LocalizedStringPartB::class, PluralString::class, ResourceString::class, ResourceStringWithArgs::class), arrayOf(FormattedString.serializer(), LocalizedStringPartB.serializer(), PluralString.serializer(), ResourceString.serializer(),
                ResourceStringWithArgs.serializer()
                ), emptyArray())
        )
    }
}
