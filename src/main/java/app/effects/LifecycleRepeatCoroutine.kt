package app.effects

import D0.G_2
import Y.r0_2
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun G_2.lifecycleRepeatCoroutine(
    coroutineScope: CoroutineScope,
    delayMillis: Long,
    lifecycle: Lifecycle,
    state: r0_2<Function0<*>>,
) {
    // Actions are launched into coroutineScope, so they are not tied to the scope V0 runs in.
    V0 {
        repeatingLaunchCoroutine(coroutineScope, delayMillis, lifecycle, state)
    }
}
