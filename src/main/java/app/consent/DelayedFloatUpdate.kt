package app.consent

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// After a short delay, shifts the value back by half the scroll range, kept between targetValue and initialValue.
suspend fun delayedFloatUpdate(listState: ScrollState, initialValue: Float, targetValue: Float, setState: MutableState<Float>) {
    delay(150L)
    val valuePx = listState.maxValue
    // Int.MAX_VALUE means the content is not yet measured, so the state is left alone.
    if (valuePx == Int.MAX_VALUE) {
        return
    }
    // Example: initial 300, target 100, maxValue 240 gives 180. maxValue / 2 is integer division.
    val value = if (valuePx == 0) {
        initialValue
    } else {
        (initialValue - listState.maxValue / 2).coerceAtLeast(targetValue).coerceAtMost(initialValue)
    }
    setState.value = value
}
