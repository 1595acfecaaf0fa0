package app.compose.screen

import app.plan.PlanViewModel
import kotlinx.coroutines.CoroutineScope

// Animates the host to the given step when launched.
internal class PlanCoroutine(
    val host: PlanViewModel,
    private val step: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Always passes 0 as the second argument, whatever the step.
        host.animateScrollTo(step, 0)
    }
}
