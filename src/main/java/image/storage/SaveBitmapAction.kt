/*
 * Saves a Bitmap, passed as the task argument, to the gallery through SaveBitmapToGallery on the
 * IO dispatcher, and returns the save's result.
 */
package image.storage

import android.graphics.Bitmap
import app.coroutine2.ParamDispatchTask
import app.media.ImageCache
import app.media.SaveBitmapToGallery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.ui6.ScreenHelpers

class SaveBitmapAction(private val imageFileManager: ImageCache) : ParamDispatchTask() {

    override suspend fun runWith(arg: Any?): Any? {
        // A non-Bitmap argument throws ClassCastException before any IO work starts.
        val bitmap = arg as Bitmap
        // The save runs on Dispatchers.IO, and its result is returned to the caller.
        return ScreenHelpers.withContextSuspend(
            Dispatchers.IO,
            SaveBitmapToGallery(imageFileManager, bitmap, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
