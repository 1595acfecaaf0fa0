/*
 * Consumes IndicatorTarget values from a channel until it closes, with toggleState (1 or 0)
 * choosing whether firstValue or secondValue holds the current target. Each differing target goes
 * into the other slot and animatable animates toward the current toggle value. Only after that
 * finishes are toggleState flipped and onToggled called.
 */
package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.semantics.IndicatorTarget
import kotlinx.coroutines.channels.Channel

class IndicatorCollector(
    private val source: Channel<IndicatorTarget>,
    private val toggleState: MutableState<Int>,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val animationScope: AnimationSpec<Float>,
    private val onToggled: (() -> Unit)?,
    private val firstValue: MutableState<IndicatorTarget>,
    private val secondValue: MutableState<IndicatorTarget>
) {
    suspend operator fun invoke() {
        val iterator = source.iterator()
        while (iterator.hasNext()) {
            val newTarget = iterator.next()
            // a value that is already waiting replaces the one just received
            val latest = source.tryReceive().getOrNull()
            // tryReceive takes at most one more value, so targets still queued after it are
            // handled in later passes of the loop.
            val targetValue = latest ?: newTarget

            val currentKey = if (toggleState.value == 1) {
                firstValue.value
            } else {
                secondValue.value
            }

            if (targetValue == currentKey) continue

            if (toggleState.value == 1) {
                secondValue.value = targetValue
            } else {
                firstValue.value = targetValue
            }

            // Example: with toggleState 1, the target goes into secondValue, the value animates to
            // 1f, and then toggleState becomes 0.
            animatable.animateTo(toggleState.value.toFloat(), animationScope)
            toggleState.value = if (toggleState.value == 1) 0 else 1
            onToggled?.invoke()
        }
    }
}
