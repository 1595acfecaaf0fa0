package app.serialization

import app.ui6.SerializerHelpers
import java.time.LocalTime
import serialization.Codec
import serialization.Decoder
import serialization.Encoder
import serialization.descriptors.PrimitiveKind
import serialization.descriptors.SerialDescriptor

public object LocalTimeSerializer: Codec{
    override public val descriptor:SerialDescriptor = SerializerHelpers.createPrimitiveDescriptor("java.time.LocalTime", PrimitiveKind.STRING)
    /**
     * Written as LocalTime.toString() text, for example "10:15:30". Zero seconds are dropped,
     * giving "10:15".
     */
    override public fun encode(encoder: Encoder, value: Any) = encoder.encodeString((value as LocalTime).toString())
    /**
     * Throws DateTimeParseException on malformed text.
     */
    override public fun decode(decoder: Decoder): Any = LocalTime.parse(decoder.decodeString())
}
