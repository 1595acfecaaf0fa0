package converter

import Zj.k_2
import Zj.m_2
import lk.E_2
import lk.K_2
import lk.L_2
import lk.N_2

/**
 * Reads values from response bodies and writes them into request bodies with a serial format.
 */
internal sealed class Codec {
    abstract val format: m_2

    abstract fun <T : Any> decode(loader: Zj.b_2<T>, body: N_2): T

    abstract fun <T : Any> encode(
        contentType: E_2,
        saver: k_2<T>,
        value: T,
    ): K_2

    /**
     * Both methods cast the format, so it must be an ek.b_2.
     */
    class FormatCodec(override val format: m_2) : Codec() {

        override fun <T : Any> decode(loader: Zj.b_2<T>, body: N_2): T {
            val input = body.i()
            return (format as ek.b_2).b(loader, input)
        }

        override fun <T : Any> encode(
            contentType: E_2,
            saver: k_2<T>,
            value: T,
        ): K_2 {

            // The value is serialized to a string first, then wrapped with the content type.
            val dataToString = (format as ek.b_2).d(saver, value)
            return L_2.a_2.b(dataToString, contentType)
        }
    }
}
