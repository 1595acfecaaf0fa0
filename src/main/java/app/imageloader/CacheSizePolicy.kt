/*
 * Decides whether an image request qualifies for the cache. A request counts as large only when
 * both sides are over 100 pixels, and undefined sides count as unbounded. Capacity is judged by
 * the number of files in a shared directory. That count is kept in FileCountState under its lock
 * and is recounted only now and then.
 */
package app.imageloader

import android.os.SystemClock
import coil.size.Dimension
import coil.size.Size as Request
import coil.util.Logger

internal class CacheSizePolicy(logger: Logger?) : ItemPoint {

    override fun hasLargeDimensions(request: Request): Boolean {
        // Width Undefined with height 200 px gives MAX_VALUE and 200, which is large. A 100x500
        // request is not large, because the comparison is strict.
        val width = request.width.let { if (it is Dimension.Pixels) it.px else Int.MAX_VALUE }
        val height = request.height.let { if (it is Dimension.Pixels) it.px else Int.MAX_VALUE }
        return width > 100 && height > 100
    }

    override fun hasCapacity(): Boolean {
        synchronized(FileCountState.lock) {
            val now = SystemClock.uptimeMillis()
            // The file count is only refreshed every few calls or after 30 seconds.
            if (FileCountState.checkCount++ >= CACHE_SIZE_CHECK_INTERVAL || now > FileCountState.lastCheckTime + 30000) {
                FileCountState.checkCount = 0
                FileCountState.lastCheckTime = SystemClock.uptimeMillis()
                // A directory that lists as null counts as 0 files, so the cache reports that it
                // has capacity.
                val count = FileCountState.directory.list()?.size ?: 0
                FileCountState.belowLimit = count < MAX_ENTRIES
            }
            return FileCountState.belowLimit
        }
    }

    companion object {
        private const val CACHE_SIZE_CHECK_INTERVAL = 30
        private const val MAX_ENTRIES = 800
    }
}
