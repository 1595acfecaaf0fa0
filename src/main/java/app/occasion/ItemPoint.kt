package app.occasion

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

/**
 * One point of the occasion result chart: where its month label sits under the chart, and where
 * its weight tip sits over the curve (none: the month label only); withPoint puts a dot under the
 * tip.
 */
data class ItemPoint(
    val monthAlignment: Alignment,
    val tipAlignment: Alignment? = null,
    val withPoint: Boolean = true,
) {
    companion object {
        // Month labels run along the bottom edge; the curve runs from the first tip to the last.
        private fun tips(count: Int, firstTip: Float, lastTip: Float): List<ItemPoint> =
            List(count) { i ->
                val fraction = i.toFloat() / (count - 1)
                val horizontal = 0.9f * (2f * fraction - 1f)
                ItemPoint(
                    monthAlignment = BiasAlignment(horizontal, 1f),
                    tipAlignment = BiasAlignment(horizontal, firstTip + (lastTip - firstTip) * fraction),
                )
            }

        // Gain: the weight climbs from the lower left to the upper right.
        val gain2Tips = tips(2, 0.2f, -0.9f)
        val gain3Tips = tips(3, 0.2f, -0.9f)
        val gain4Tips = tips(4, 0.2f, -0.9f)
        val gain5Tips = tips(5, 0.2f, -0.9f)

        // Maintain: a flat line, this month and next.
        val maintain = tips(2, -0.4f, -0.4f)

        // Lose: the weight falls from the upper left to the lower right.
        val lose2Tips = tips(2, -0.9f, 0.2f)
        val lose3Tips = tips(3, -0.9f, 0.2f)
        val lose4Tips = tips(4, -0.9f, 0.2f)
        val lose5Tips = tips(5, -0.9f, 0.2f)
    }
}
