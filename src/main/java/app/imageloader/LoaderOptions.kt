/*
 * Holds image loader settings as immutable values, each with a default, so callers pass only what
 * they change.
 */
package app.imageloader

import coil.decode.ExifOrientationPolicy as DecodePolicy

class LoaderOptions(
    val allowHardware: Boolean = true,

    val allowRgb565: Boolean = true,

    val allowMemoryCache: Boolean = true,

    val maxParallelism: Int = 4,

    val precision: DecodePolicy = DecodePolicy.RESPECT_PERFORMANCE
)
