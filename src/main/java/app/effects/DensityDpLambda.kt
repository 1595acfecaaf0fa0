package app.effects

import f1.c_2
import app.ui6.D4_2

class DensityDpLambda(
    val dp: Float,
    val density: c_2,
    val variant: Int,
) : Function0<Any?> {

    /**
     * Both variants compute the same D4_2.g(dp, density); the variant does not change the result.
     */
    override fun invoke(): Any? =
        when (variant) {
            0 -> {
                val density: c_2 = this.density
                D4_2.g(dp, density)
            }
            else -> {
                val density: c_2 = this.density
                D4_2.g(dp, density)
            }
        }
}
