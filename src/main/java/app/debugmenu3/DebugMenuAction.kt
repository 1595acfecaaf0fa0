package app.debugmenu3

import android.content.Context
import android.graphics.ImageDecoder
import android.media.projection.MediaProjectionManager
import app.screenrecorder.DebugMenuController
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecordingCoordinator

// `type` selects which of the bundled actions runs on invoke.
public class DebugMenuAction(
    val receiver: Any?,
    val type: Int,
    val argument: Any?,
) : () -> Any? {

    /**
     * Each branch casts receiver and argument to the types its type number expects; a mismatch
     * throws ClassCastException.
     */
    override fun invoke(): Any? {
        return when (type) {
            // A missing recorder map or key skips the capture launch, but the bottom sheet call
            // still runs.
            0 -> {
                val controller = (receiver as TakeScreenshotsItem).actions as DebugMenuController
                val typeKey = argument as String
                val recorders = controller.screenRecorders
                if (recorders != null) {
                    val recorder = recorders[typeKey] as RecordingCoordinator?
                    if (recorder != null) {
                        // Capture needs user consent, so the system consent intent is launched
                        // instead of starting capture here.
                        val projectionManager = recorder.activity
                            .getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                        val intent = projectionManager.createScreenCaptureIntent()
                        recorder.recordingLauncher.launch(intent)
                    }
                }
                controller.debugDialog?.dismiss()
                Unit
            }
            1 -> {
                val decoderRef = zj.K_2<ImageDecoder?>()
                val decoder = receiver as w4.t_2
                // Stays decoder.a unless decoder.c is set and the header matches.
                var imageSource: w4.z_2 = decoder.a
                if (decoder.c) {
                    val header = imageSource.i()
                    // Rewrites the source when its header matches one of the two signatures
                    if (header.H(0L, w4.r_2.b) || header.H(0L, w4.r_2.a)) {
                        val buffered = i6.n_2.c(w4.q_2(imageSource.i()))
                        val context = decoder.b.a
                        imageSource = w4.C_2(buffered, Al.g_2(context, 2), null)
                    }
                }
                // The decoder held in decoderRef and the source are closed even if decoding
                // throws.
                try {
                    val source = w4.t_2.b(decoder, imageSource)
                    val isSampled = argument as zj.G_2
                    ImageDecoder.decodeDrawable(source, w4.v_2(decoderRef, decoder, isSampled))
                } finally {
                    decoderRef.d?.close()
                    imageSource.close()
                }
            }
            else -> {
                (receiver as kotlinx.coroutines.channels.Channel<Any?>).trySend(argument)
                Unit
            }
        }
    }
}
