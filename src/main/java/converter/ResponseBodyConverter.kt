package converter

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Converter that takes a response body and returns the deserialized output.
 */
internal class ResponseBodyConverter<T : Any>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: Codec,
) : Converter<ResponseBody, T> {

    /**
     * Delegates to the shared codec, and the loader fixes the type the body is decoded into.
     */
    override fun convert(value: ResponseBody): T? = serializer.decode(loader, value)
}
