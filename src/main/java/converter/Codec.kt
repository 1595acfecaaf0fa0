/*
 * Converts between HTTP bodies and typed values with a kotlinx.serialization format. FormatCodec,
 * the only subclass, decodes a response by reading it fully as a string, and encodes a value into
 * a string request body of the given media type.
 */
package converter

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Reads values from response bodies and writes them into request bodies with a serial format.
 */
internal sealed class Codec {
    abstract val format: SerialFormat

    abstract fun <T : Any> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T

    abstract fun <T : Any> encode(
        contentType: MediaType,
        saver: SerializationStrategy<T>,
        value: T,
    ): RequestBody

    /**
     * Both methods cast the format, so it must be a StringFormat.
     */
    class FormatCodec(override val format: SerialFormat) : Codec() {

        override fun <T : Any> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // string() reads the whole body into memory and consumes it, so one body can be
            // decoded only once.
            val input = body.string()
            return (format as StringFormat).decodeFromString(loader, input)
        }

        override fun <T : Any> encode(
            contentType: MediaType,
            saver: SerializationStrategy<T>,
            value: T,
        ): RequestBody {

            // As in decode, a format that is not a StringFormat throws ClassCastException here.
            val dataToString = (format as StringFormat).encodeToString(saver, value)
            return dataToString.toRequestBody(contentType)
        }
    }
}
