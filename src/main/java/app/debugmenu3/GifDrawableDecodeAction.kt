package app.debugmenu3

import android.graphics.ImageDecoder
import okio.buffer

/**
 * Type 1 of the shared action lambda that DebugMenuAction was merged from: the GIF/animated image
 * decoding block of the image loader's ImageDecoder-based decoder (receiver: that decoder,
 * argument: the sampled flag). Moved out of DebugMenuAction as it is; it waits on that decoder's
 * library (coil-gif), which is not among the app's libraries.
 */
public class GifDrawableDecodeAction(
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        val decoderRef = kotlin.jvm.internal.Ref.ObjectRef<ImageDecoder?>()
        val decoder = receiver as w4.t_2
        // Stays decoder.a unless decoder.c is set and the header matches.
        var imageSource: w4.z_2 = decoder.a
        if (decoder.c) {
            val header = imageSource.i()
            // Rewrites the source when its header matches one of the two signatures
            if (header.H(0L, w4.r_2.b) || header.H(0L, w4.r_2.a)) {
                val buffered = w4.q_2(imageSource.i()).buffer()
                val context = decoder.b.a
                imageSource = w4.C_2(buffered, Al.g_2(context, 2), null)
            }
        }
        // The decoder held in decoderRef and the source are closed even if decoding
        // throws.
        try {
            val source = w4.t_2.b(decoder, imageSource)
            val isSampled = argument as kotlin.jvm.internal.Ref.BooleanRef
            ImageDecoder.decodeDrawable(source, w4.v_2(decoderRef, decoder, isSampled))
        } finally {
            decoderRef.element?.close()
            imageSource.close()
        }
    }
}
