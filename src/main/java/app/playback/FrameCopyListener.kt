package app.playback

import android.graphics.Bitmap
import android.view.PixelCopy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes VideoPlayer.captureFrame with the copied bitmap, or with null when the copy failed. */
internal class FrameCopyListener(
    private val cont: Continuation<Bitmap?>,
    private val bitmap: Bitmap,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        cont.resume(if (copyResult == PixelCopy.SUCCESS) bitmap else null)
    }
}
