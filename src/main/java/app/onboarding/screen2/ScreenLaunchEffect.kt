/*
 * Serves as a LaunchedEffect block: it suspends until the animation state reports reaching its
 * end, then reads the dismiss callback at that moment and calls it once.
 */
package app.onboarding.screen2

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.airbnb.lottie.compose.LottieAnimationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class ScreenLaunchEffect(
    private val onDismiss: State<() -> Unit>,
    private val pagerState: LottieAnimationState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.isAtEnd }.first { it }
        onDismiss.value()
    }
}
