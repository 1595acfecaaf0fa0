package shimmer

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.FlowCollector

/** Hands each bounds value of a [Shimmer] to its [ShimmerArea] and recomputes the offset. */
internal class ShimmerAreaCollector(private val area: ShimmerArea) : FlowCollector<Rect?> {
    override suspend fun emit(value: Rect?) {
        area.overrideArea = value
        area.updateOffset()
    }
}
