package converter

import Ek.Z_2
import Ek.n_2
import Ek.o_2
import app.ui6.u_2
import java.lang.reflect.Type
import lk.E_2
import lk.K_2
import lk.N_2

/**
 * Creates converters that use [Codec] to convert data from and to a type.
 */
internal class SerializationConverterFactory(
    private val contentType: E_2,
    private val serializer: Codec,
) : n_2() {

    /**
     * Never returns null, so this factory claims every request type it is asked about.
     */
    override fun a(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Z_2,
    ): o_2<out Any, K_2>? {
        // The cast throws if the codec's format is not that type.
        val saver = u_2.k(
            (this.serializer.format as ek.b_2).b, type)
        return RequestBodyConverter(contentType, saver, serializer)
    }

    /**
     * Likewise never returns null, so every response type is handled here.
     */
    override fun b(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Z_2,
    ): o_2<N_2, out Any>? {
        val loader = u_2.k(
            (this.serializer.format as ek.b_2).b, type)
        return ResponseBodyConverter(loader, serializer)
    }
}
