package app.effects

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class DensityDpLambda(
    val dp: Float,
    val density: Density,
    val variant: Int,
) : Function0<Any?> {

    /**
     * Both variants compute the same with(density) { Dp(dp).toPx() }; the variant does not change the result.
     */
    override fun invoke(): Any? =
        when (variant) {
            0 -> {
                val density: Density = this.density
                with(density) { Dp(dp).toPx() }
            }
            else -> {
                val density: Density = this.density
                with(density) { Dp(dp).toPx() }
            }
        }
}
