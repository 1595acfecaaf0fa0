/*
 * Aborts a DiskLruCache editor under the cache's lock when called with an IOException, which is
 * otherwise ignored; it fits callbacks typed (IOException) -> Unit, such as ErrorHandlingSink's
 * onException.
 */
package network2

import kotlin.jvm.internal.Lambda
import okhttp3.internal.cache.DiskLruCache
import java.io.IOException

class CloseHandler(
    val cache: DiskLruCache,
    val editor: DiskLruCache.Editor,
) : Lambda<Unit>(1), Function1<IOException, Unit> {
    override fun invoke(exception: IOException) {
        synchronized(cache) { editor.abort() }
    }
}
