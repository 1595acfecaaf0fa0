/*
 * Deletes an image file, passed as the task argument, through ImageFiles.
 */
package image.storage

import app.coroutine2.ParamDispatchTask
import app.files.ImageFiles
import app.media.ImageCache
import java.io.File

class DeleteImageFileAction(private val imageFileManager: ImageCache) : ParamDispatchTask() {

    override suspend fun runWith(arg: Any?) {
        // Throws ClassCastException unless arg is a File.
        val file = arg as File
        ImageFiles.delete(file)
    }
}
