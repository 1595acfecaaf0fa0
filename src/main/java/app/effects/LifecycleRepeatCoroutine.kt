package app.effects

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun PointerInputScope.lifecycleRepeatCoroutine(
    coroutineScope: CoroutineScope,
    delayMillis: Long,
    lifecycle: Lifecycle,
    state: MutableState<Function0<*>>,
) {
    // Actions are launched into coroutineScope, so they are not tied to the scope awaitPointerEventScope runs in.
    awaitPointerEventScope {
        repeatingLaunchCoroutine(coroutineScope, delayMillis, lifecycle, state)
    }
}
