/*
 * Holds one shimmer style and the drawing objects built from it, which every draw using this
 * instance shares. The gradient spans width centred on the origin and is placed on each draw
 * through shaderMatrix, which that draw resets first. Progress is the animated position from 0 to
 * 1 that animateProgress drives.
 */
package shimmer

import android.graphics.Matrix
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.TileMode

class ShimmerEffect(
    val animationSpec: AnimationSpec<Float>,
    val blendMode: BlendMode,
    val rotation: Float,
    val shaderColors: List<Color>,
    val shaderStops: List<Float>?,
    val width: Float,
) {
    val progress = Animatable(0f)

    val maskPaint = Paint()
    val shaderMatrix = Matrix()

    /**
     * Clamp tiling extends the end colours beyond the band. With width 400, the colour ramp runs
     * from x -200 to 200 before the matrix moves it.
     */
    val gradient = LinearGradientShader(
        Offset(-width / 2f, 0f),
        Offset(width / 2f, 0f),
        shaderColors,
        shaderStops,
        TileMode.Clamp
    )

    /**
     * This paint carries the gradient and the configured blend mode that is used over the content.
     */
    val paint = Paint().apply {
        isAntiAlias = true
        style = PaintingStyle.Fill
        blendMode = this@ShimmerEffect.blendMode
        shader = gradient
    }

    /**
     * Equality and hash cover only the configuration. Progress, paints and the matrix are left
     * out, so two equal effects may be at different animation points.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other?.javaClass != ShimmerEffect::class.java -> false
        animationSpec != (other as ShimmerEffect).animationSpec -> false
        blendMode != other.blendMode -> false
        rotation != other.rotation -> false
        shaderColors != other.shaderColors -> false
        shaderStops != other.shaderStops -> false
        else -> width == other.width
    }

    override fun hashCode(): Int {
        var result = animationSpec.hashCode()
        result = result * 31 + blendMode.hashCode()
        result = result * 31 + rotation.hashCode()
        result = result * 31 + shaderColors.hashCode()
        result = result * 31 + (shaderStops?.hashCode() ?: 0)
        result = result * 31 + width.hashCode()
        return result
    }
}
