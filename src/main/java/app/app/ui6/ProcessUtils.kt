/*
 * Groups process-wide helpers in one singleton: a width-to-density table, a test for whether a map
 * holds a given entry, a cached lookup of the current process name and a shadow modifier builder.
 * The process name and pid live in mutable static fields, so the first successful name lookup
 * serves every later call. Only the name lookup touches the file system.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import android.app.Application
import android.os.Build
import android.os.Process
import android.os.StrictMode
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.google.android.gms.common.internal.Preconditions
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import androidx.compose.ui.Modifier

object ProcessUtils {
    /**
     * Holds the cached result of currentProcessName; it stays null after a failed lookup, so the
     * next call tries again.
     */
    @JvmField
    var processName: String? = null

    /**
     * Pid cached by the pre-28 path of currentProcessName; 0 means it has not been read yet.
     */
    @JvmField
    var cachedPid = 0

    /**
     * Returns the value for the first threshold the width reaches, checked from 1366 down. For
     * example, 800f gives 292 and 700f falls through to 240.
     */
    @JvmStatic
    public fun Float.widthToDensity(): Int {
        return when {
            this >= 1366.0f -> 605
            this >= 1194.0f -> 492
            this >= 1024.0f -> 432
            this >= 840.0f -> 326
            this >= 736.0f -> 292
            this >= 720.0f -> 260
            else -> 240
        }
    }

    @JvmStatic
    public fun entryMatches(map: Map<Any?, Any?>, element: Map.Entry<Any?, Any?>): Boolean {
        // A null from get cannot tell a missing key from a null value, so containsKey decides. For
        // a map holding a to null, the entry a=null matches and b=null does not.
        val get = map.get(element.key)
        return if (get != null) get == element.value else element.value == null && map.containsKey(element.key)
    }

    @JvmStatic
    fun currentProcessName(): String? {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName()
            } else {
                var pid = cachedPid
                if (pid == 0) {
                    pid = Process.myPid()
                    cachedPid = pid
                }
                var name: String? = null
                if (pid > 0) {
                    var bufferedReader: BufferedReader? = null
                    try {
                        // Disk reads are allowed only while the reader is opened, and the old
                        // policy is restored before readLine runs.
                        val threadPolicy = StrictMode.allowThreadDiskReads()
                        val reader = try {
                            BufferedReader(FileReader("/proc/$pid/cmdline"))
                        } finally {
                            StrictMode.setThreadPolicy(threadPolicy)
                        }
                        bufferedReader = reader
                        val line = reader.readLine()
                        // An empty cmdline makes readLine return null, and checkNotNull then
                        // throws; the IOException catch does not handle that.
                        Preconditions.checkNotNull(line)
                        // Trimming every character at or below a space also strips the NUL bytes
                        // that separate cmdline entries.
                        name = line.trim { it <= ' ' }
                    } catch (e: IOException) {
                        // An unreadable cmdline leaves the name unknown.
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close()
                            } catch (e: IOException) {
                            }
                        }
                    }
                }
                processName = name
            }
        }
        return processName
    }

    @JvmStatic
    public fun Modifier.shadowModifier(
            elevation: Float,
            shape: Shape = RectangleShape,
            clip: Boolean = elevation.compareTo(0f) > 0
    ): Modifier {
        val shadowColor = DefaultShadowColor
        // With elevation 0 and clip false, the receiver is returned unchanged. A positive
        // elevation or clip adds a shadow layer that uses the default colour for both shadow
        // colours.
        return if (elevation.compareTo(0f) > 0 || clip) then(ShadowGraphicsLayerElement(Dp(elevation), shape, clip, shadowColor, shadowColor)) else this
    }
}
