/*
 * Bundles one particle's spawn settings with mutable state such as age, alpha, spin, angle and
 * size, which starts at fixed values and is changed by code outside this class.
 */
package particle

import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Vector as Vector2

class Particle(
    val location: Vector2,
    val color: Int,
    val initialSize: Float,
    val rotation: Float,
    val shape: Shape,
    var lifetime: Long = -1L,
    val fading: Boolean = true,
    val acceleration: Vector2 = Vector2(0f, 0f),
    val velocity: Vector2 = Vector2(),
    val fadeRate: Float,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val drag: Float
) {
    /**
     * maxLife and gravity are set per instance, not taken from the constructor, so every particle
     * gets the same values.
     */
    val maxLife = 60f
    val gravity: Vector2 = Vector2(0f, 0.02f)

    var alive = true
    var age = 0
    var alpha = 255
    var spin: Float = 0f
    var angle: Float = 0f
    /**
     * Starts equal to initialSize, so later changes leave initialSize as the reference value.
     */
    var size: Float = initialSize
}
