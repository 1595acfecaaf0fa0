/*
 * Pairs an emission duration with the unit it is measured in, defaulting to milliseconds.
 */
package particle

import java.util.concurrent.TimeUnit

data class Emitter(
    val duration: Long,
    val timeUnit: TimeUnit = TimeUnit.MILLISECONDS
)
