package converter

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

/**
 * Converter that takes a value and returns a request body that contains the serialized value.
 */
internal class RequestBodyConverter<T : Any>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: Codec,
) : Converter<T, RequestBody> {

    /**
     * The content type is fixed when the factory is built, not per value.
     */
    override fun convert(value: T): RequestBody? = serializer.encode(contentType, saver, value)
}
