/*
 * Feeds each changed result of source, observed through snapshotFlow, to a single
 * ItemsAnimationCollector that keeps its previous points across emissions. collectLatest cancels
 * an emit that is still animating when a newer result arrives.
 */
package app.motion

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import util.functions.ChannelScope
import kotlinx.coroutines.flow.collectLatest

class InitialLoadCollector(
    private val source: () -> List<ChannelScope.Item>?,
    private val resultState: MutableState<List<HighlightRect>?>,
    private val scope: AnimationSpec<Float>,
    private val density: Density,
    private val layoutDirection: LayoutDirection,
) {
    suspend operator fun invoke() {
        val holder = ItemsAnimationCollector(resultState, scope, density, layoutDirection)
        snapshotFlow { source() }.collectLatest(holder::emit)
    }
}
