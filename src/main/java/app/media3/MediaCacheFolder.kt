package app.media3

import android.content.Context
import java.io.File

/** A folder of the app's cache directory, named [name], made when first read. */
open class MediaCacheFolder(context: Context, name: String) {
    val file: Lazy<File> = lazy { File(context.cacheDir, name).apply { mkdirs() } }
}
