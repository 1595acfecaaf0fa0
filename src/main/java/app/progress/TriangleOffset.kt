package app.progress

import androidx.compose.ui.unit.Dp

/**
 * Relative places by fraction of the side, so 0.5 centres it; Absolute places by a fixed Dp
 * distance.
 */
sealed class TriangleOffset {
    /**
     * @param bias Position of the triangle along the side it's attached to, where 0 is the start and 1 the end of the side.
     */
    data class Relative(
        val bias: Float
    ) : TriangleOffset()

    /**
     * @param offset Distance of the triangle from the start or end of the side it's attached to, chosen by [direction].
     */
    data class Absolute(
        val offset: Dp,
        val direction: Direction = Direction.Start,
    ) : TriangleOffset() {
        /**
         * End measures the distance back from the end of the side.
         */
        enum class Direction {
            Start, End,
        }
    }
}
