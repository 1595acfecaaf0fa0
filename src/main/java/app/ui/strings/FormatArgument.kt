@file:OptIn(InternalSerializationApi::class)

package app.ui.strings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable

/** An argument of a formatted UiText, kept as a value that can be serialized. */
@Serializable(with = FormatArgumentSerializer::class)
interface FormatArgument {
    val value: Any
}

/**
 * The arguments that have serializers, under their base's serial name ("...StringFormatArgument", the prefix of
 * their own serial names), so a formatted text (ResourceStringWithArgs) can travel in route arguments.
 */
object FormatArgumentSerializer : KSerializer<FormatArgument> by SealedClassSerializer(
    "com.bralerio.core.ui.strings.StringFormatArgument",
    FormatArgument::class,
    arrayOf(IntArgument::class, FloatArgument::class, DoubleArgument::class, LocalizedStringArgument::class),
    arrayOf(IntArgument.serializer(), FloatArgument.serializer(), DoubleArgument.serializer(), LocalizedStringArgument.serializer()),
)
