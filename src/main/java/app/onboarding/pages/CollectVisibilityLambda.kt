/*
 * Collects a flow into a collector that receives the animation callback and the alpha state.
 */
package app.onboarding.pages

import androidx.compose.runtime.MutableState as r0_2
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Collects [flow], passed through `Rj.v_2.w` first when [transformFlow] is set, into a [VisibilityCollector]. */
class CollectVisibilityLambda(
    val flow: Flow<*>,
    val transformFlow: Boolean,
    val onAlphaAnimated: () -> Unit,
    val isAlphaAnimatedState: r0_2<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Conflating lets a slow collector skip to the newest value instead of handling each one.
        val source = if (transformFlow) flow.conflate() else flow
        source.collect(VideoReadyCollector(onAlphaAnimated, isAlphaAnimatedState))
    }
}
