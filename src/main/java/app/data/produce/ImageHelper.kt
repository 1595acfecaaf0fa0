package app.data.produce

import android.graphics.Bitmap

/**
 * Readies a captured video frame for drawing as a Compose image.
 */
object ImageHelper {
    /**
     * A hardware bitmap (or one with no config) is copied to a software ARGB_8888 bitmap, which
     * Compose can draw on any canvas; any other bitmap is returned as it is.
     */
    fun prepare(bitmap: Bitmap): Bitmap {
        val config = bitmap.config
        return if (config == null || config == Bitmap.Config.HARDWARE) {
            bitmap.copy(Bitmap.Config.ARGB_8888, false) ?: bitmap
        } else {
            bitmap
        }
    }
}
