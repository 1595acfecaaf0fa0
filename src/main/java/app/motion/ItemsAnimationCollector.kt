/*
 * Maps each list of ChannelScope.Item to HighlightRect points and publishes them in resultState,
 * animating from the previously shown points when there are any. previous is set in finally, so it
 * holds what was last shown. After a null result, which clears the state, the next list appears at
 * once. After a cancelled animation, its last partial frame becomes the next start.
 */
package app.motion

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import util.functions.ChannelScope
import mj.J_2

class ItemsAnimationCollector(
    private val resultState: MutableState<List<HighlightRect>?>,
    private val scope: AnimationSpec<Float>,
    private val density: Density,
    private val layoutDirection: LayoutDirection
) {
    // Points shown after the last update; the next animation starts from them.
    private var previous: List<HighlightRect>? = null

    suspend fun emit(newSpecs: List<ChannelScope.Item>?) {
        val old = previous

        try {
            if (newSpecs == null) {
                resultState.value = null
                return
            }
            // map specs to points and animate from the previous ones
            val newPoints = J_2.F(newSpecs)
                .map { spec ->
                    HighlightRect.fromSpec(spec, density, layoutDirection)
                }
            if (!old.isNullOrEmpty()) {
                // Every frame writes a new list: with equal sizes each point is lerped from the
                // old point at its index, otherwise newPoints is shown unchanged.
                animate(0f, 1f, animationSpec = scope) { fraction, _ ->
                    resultState.value = if (newPoints.size == old.size) {
                        newPoints.mapIndexed { index, point -> old[index].lerp(point, fraction) }
                    } else {
                        newPoints
                    }
                }
            } else {
                resultState.value = newPoints
            }
        } finally {
            previous = resultState.value
        }
    }
}
