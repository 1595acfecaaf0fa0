/*
 * Stores a LocalTime as a single string. Writing uses toString and reading uses LocalTime.parse,
 * so the two must stay inverse.
 */
package app.serialization

import java.time.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

public object LocalTimeSerializer: KSerializer<LocalTime>{
    override public val descriptor:SerialDescriptor = PrimitiveSerialDescriptor("java.time.LocalTime", PrimitiveKind.STRING)
    /**
     * toString leaves out zero seconds: for example, 10:15:00 is written as "10:15", while
     * 10:15:30 is written in full.
     */
    override public fun serialize(encoder: Encoder, value: LocalTime) = encoder.encodeString((value as LocalTime).toString())
    /**
     * Parsing accepts both forms, and a malformed string throws DateTimeParseException.
     */
    override public fun deserialize(decoder: Decoder): LocalTime = LocalTime.parse(decoder.decodeString())
}
