/*
 * Standalone helpers for the image loader. They derive a MIME type from a URL-like path, recognize
 * asset file URIs, turn undefined dimensions into sentinel sizes and close resources while
 * ignoring checked failures.
 */
package app.imageloader

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.Closeable
import kotlin.text.substringAfterLast
import kotlin.text.substringBefore
import coil.size.Dimension
import coil.size.Scale
import okhttp3.Headers

internal val allowedConfigs = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
internal val hardwareConfig = Bitmap.Config.HARDWARE
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (e: Exception) {}
}
internal val emptyHeaders = Headers.Builder().build()
internal fun MimeTypeMap.getMimeType(path: String?): String? {
    val extension = path?.takeIf { it.isNotBlank() }
        ?.substringBefore('#')
        ?.substringBefore('?')
        ?.substringAfterLast('/')
        ?.substringAfterLast('.', "")
    if (extension == null) return null
    return getMimeTypeFromExtension(extension)
}
internal fun isAssetUri(data: Uri): Boolean {
    return data.scheme == "file" && data.pathSegments.firstOrNull() == "android_asset"
}
internal fun Dimension.resolveSize(scale: Scale): Int = when (this) {
    is Dimension.Pixels -> px
    is Dimension.Undefined -> when (scale) {
        // An undefined dimension becomes the smallest Int when filling and the largest Int when
        // fitting.
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}
