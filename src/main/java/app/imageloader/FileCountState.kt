package app.imageloader

import android.os.SystemClock
import java.io.File

/**
 * The process's open-file count as CacheSizePolicy last read it: the listing of [directory], how many
 * checks ago ([checkCount], starting at the interval so the first check lists it) and when. Guarded by [lock].
 */
internal object FileCountState {
    val lock = Any()
    val directory = File("/proc/self/fd")
    var checkCount = 30
    var lastCheckTime = SystemClock.uptimeMillis()
    var belowLimit = true
}
