/*
 * Disk cache for images, built on BaseDiskCache with the name "images".
 */
package app.media

import android.content.Context
import app.cache.BaseDiskCache

class ImageCache(
    val context: Context,
) : BaseDiskCache(context, "images")
