/*
 * Builds Retrofit converters for any type by looking up a serializer for the reflected Type in the
 * codec's serializers module, then pairing it with the shared Codec and the content type.
 */
package converter

import java.lang.reflect.Type
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Creates converters that use [Codec] to convert data from and to a type.
 */
internal class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: Codec,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        // serializer(type) throws when the module has no serializer for the type, so this factory
        // never returns null to let another factory handle it.
        val saver = (this.serializer.format as StringFormat).serializersModule.serializer(type)
        return RequestBodyConverter(contentType, saver, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        val loader = (this.serializer.format as StringFormat).serializersModule.serializer(type)
        return ResponseBodyConverter(loader, serializer)
    }
}
