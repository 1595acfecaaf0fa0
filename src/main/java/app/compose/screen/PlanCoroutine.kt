package app.compose.screen

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Animates the host to the given step when launched.
internal class PlanCoroutine(
    val host: LazyListState,
    private val step: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Always passes 0 as the second argument, whatever the step.
        host.animateScrollToItem(step, 0)
    }
}
