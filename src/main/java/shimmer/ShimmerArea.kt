/*
 * Computes the geometry the shimmer draw needs: how far the gradient travels and where the
 * shimmering area's centre lies relative to the placed node. Callers set bounds, and optionally
 * overrideArea, and then call updateOffset. Until that call, offset and center keep their old
 * values.
 */
package shimmer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

internal class ShimmerArea(
    private val baseOffset: Float,
    rotation: Float,
) {
    val rotation: Float

    var offset: Float = 0.0f
        private set

    // Bounds of the placed layout node.
    var bounds: Rect = Rect.Zero

    // If this is non-null, then we use it instead of [bounds] to compute
    // the maximum offset of the gradient.
    var overrideArea: Rect? = null

    var currentArea: Rect = bounds
        private set

    private var size: Size = Size.Zero
    var center: Offset = Offset.Unspecified
        private set

    init {
        if (rotation < 0.0f) {
            throw IllegalArgumentException("The shimmer's rotation must be a positive number")
        }
        // Folds any angle into 0..90 degrees and converts it to radians, treating angles mirrored
        // about 90 alike: 30 and 150 both give π/6, and 180 gives 0.
        this.rotation = (90 - abs(rotation % 180 - 90)) / 180f * Math.PI.toFloat()
    }

    /**
     * Updates the values required for the offset calculation ([center], [size] and [offset]).
     */
    fun updateOffset() {
        if (bounds.isEmpty) {
            return
        }

        currentArea = overrideArea ?: bounds

        // The result is relative to the node's own top-left, so an overrideArea given in window
        // coordinates yields a centre in local coordinates.
        center = -bounds.topLeft + currentArea.center

        val updatedSize = Size(currentArea.width, currentArea.height)
        // Offset is recomputed only when the size changes; an area that moves but keeps its size
        // keeps its offset.
        if (size != updatedSize) {
            size = updatedSize

            val half = size.width / 2f
            val halfHeight = size.height / 2f
            val hypotenuse = sqrt(half.pow(2) + halfHeight.pow(2))
            // Projects the half-diagonal onto the rotated axis. For a 200x100 area at rotation 0,
            // the hypotenuse is about 111.8 and acos(100/111.8) is about 0.464, so distance is 100
            // and offset is 200 plus baseOffset.
            val distance = hypotenuse * cos(acos(half / hypotenuse) - rotation)

            offset = 2 * distance + baseOffset
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other?.javaClass != ShimmerArea::class.java -> false
        else -> baseOffset == (other as ShimmerArea).baseOffset && rotation == other.rotation
    }

    override fun hashCode(): Int {
        var result = baseOffset.hashCode()
        result = result * 31 + rotation.hashCode()
        return result
    }
}
