@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphics.geometry

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.toAndroidBlendMode

/**
 * Compose graphics helpers for the Java files of this package, which can't call the
 * value-class (mangled) functions of androidx.compose.ui.graphics themselves.
 */
object ColorUtils {
    /** The packed pivot pair of a TransformOrigin. */
    @JvmStatic
    fun packOrigin(pivotFractionX: Float, pivotFractionY: Float): Long =
        androidx.compose.ui.graphics.TransformOrigin(pivotFractionX, pivotFractionY).packedValue

    /** The platform BlendMode of a Compose blend mode given as its int value. */
    @JvmStatic
    fun toBlendMode(blendMode: Int): android.graphics.BlendMode = BlendMode(blendMode).toAndroidBlendMode()
}
