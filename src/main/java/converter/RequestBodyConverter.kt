package converter

import Ek.o_2
import Zj.k_2
import lk.E_2
import lk.K_2

/**
 * Converter that takes a value and returns a request body that contains the serialized value.
 */
internal class RequestBodyConverter<T : Any>(
    private val contentType: E_2,
    private val saver: k_2<T>,
    private val serializer: Codec,
) : o_2<T, K_2> {

    /**
     * The content type is fixed when the factory is built, not per value.
     */
    override fun h(value: T): K_2? = serializer.encode(contentType, saver, value)
}
