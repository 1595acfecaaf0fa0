package converter

import Ek.o_2
import Zj.b_2
import lk.N_2

/**
 * Converter that takes a response body and returns the deserialized output.
 */
internal class ResponseBodyConverter<T : Any>(
    private val loader: b_2<T>,
    private val serializer: Codec,
) : o_2<N_2, T> {

    /**
     * Delegates to the shared codec, and the loader fixes the type the body is decoded into.
     */
    override fun h(value: N_2): T? = serializer.decode(loader, value)
}
