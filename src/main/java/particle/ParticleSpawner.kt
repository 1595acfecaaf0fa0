/*
 * Suppressing these checks lets this file reach internal members of the konfetti core library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package particle

import android.graphics.Rect
import nl.dionsegijn.konfetti.core.Rotation as JitterParams
import nl.dionsegijn.konfetti.core.Position as PositionSpec
import java.util.Random

/**
 * Resolves position specs to absolute coordinates inside a rectangle and produces jittered
 * rotation values. All randomness comes from the one Random passed in, so a seeded Random repeats
 * the same results for the same sequence of calls.
 */
class ParticleSpawner(
    val emitterConfig: EmitterConfig,
    val spread: Float,
    val random: Random = Random()
) : Spawner() {

    var originX = 0f
    var originY = 0f

    /**
     * Relative values are fractions of the rect size: x 0.5 in a 200-wide rect resolves to 100.
     */
    fun resolvePosition(position: PositionSpec, rect: Rect): PositionSpec.Absolute {
        return when (position) {
            is PositionSpec.Absolute -> PositionSpec.Absolute(position.x, position.y)
            is PositionSpec.Relative -> PositionSpec.Absolute(
                rect.width() * position.x.toFloat(),
                rect.height() * position.y.toFloat()
            )
            is PositionSpec.between -> {
                // Both ends may themselves be between, so resolution recurses until reaching
                // Absolute values.
                val start = resolvePosition(position.min, rect)
                val end = resolvePosition(position.max, rect)
                // x and y are drawn separately, so a between range fills the whole box between its
                // ends rather than only the line joining them.
                val fx = random.nextFloat()
                val fy = random.nextFloat()
                // Linear interpolation: start.x 10, end.x 30 and fx 0.25 give 15.
                PositionSpec.Absolute(
                    (end.x - start.x) * fx + start.x,
                    (end.y - start.y) * fy + start.y
                )
            }
        }
    }

    /**
     * The variance term is multiplied by speed, so the spread widens as speed grows.
     */
    fun jitter(params: JitterParams): Float {
        return if (params.enabled) {
            // nextFloat is in [0, 1), so speed 10 and variance 0.2 yield a value in [8, 12).
            params.speed + params.variance * params.speed * (random.nextFloat() * 2f - 1f)
        } else {
            // When disabled this returns 0f, not params.speed.
            0f
        }
    }
}
