/*
 * Converts an emitter's duration to milliseconds once, on construction, and keeps a mutable float
 * timer beside it.
 */
package particle

import java.util.concurrent.TimeUnit

class EmitterConfig(emitter: Emitter) {
    /**
     * For example, duration 2 with TimeUnit.SECONDS gives 2000.
     */
    val durationMillis = TimeUnit.MILLISECONDS.convert(emitter.duration, emitter.timeUnit)
    var timer = 0f
}
