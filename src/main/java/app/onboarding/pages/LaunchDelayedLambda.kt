/*
 * Loads a raw video resource into the player, then watches the player's state in a child
 * coroutine.
 */
package app.onboarding.pages

import androidx.compose.runtime.MutableState as r0_2
import app.playback.VideoPlayer
import app.ui6.ScreenHelpers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the raw resource into [player], then collects the player's state flow in a new coroutine. */
class LaunchDelayedLambda(
    val player: VideoPlayer,
    val onAlphaAnimated: () -> Unit,
    val isAlphaAnimatedState: r0_2<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The resource is loaded before the state flow is obtained.
        VideoPlayer.loadRawResource(player, 2131820598)
        val stateFlow = ScreenHelpers.stateFlow(player)
        // launch returns at once, so invoke ends while collection goes on in the scope; passing
        // false leaves the flow unconflated.
        scope.launch(
            EmptyCoroutineContext,
            block = CollectVisibilityLambda(stateFlow, false, onAlphaAnimated, isAlphaAnimatedState)
        )
    }
}
