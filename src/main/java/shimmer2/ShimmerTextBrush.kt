package shimmer2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shader

/**
 * The brush of [shimmeringText]: a horizontal gradient of [shimmerColors] (or, when the color index
 * is 2, [shimmerColorsAlt]) centred at the animation's progress across the text.
 */
class ShimmerTextBrush(
    private val colorIndex: MutableIntState,
    private val progress: State<Float>,
) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val colors = if (colorIndex.intValue == 1) shimmerColors else shimmerColorsAlt
        val center = size.width * progress.value
        return LinearGradientShader(
            Offset(center - size.width, 0f),
            Offset(center + size.width, 0f),
            colors,
        )
    }
}
