/*
 * Feeds constraint sets from a channel into two alternating slots and animates between them until
 * the channel closes. Each new distinct value goes into the slot not shown, the animatable moves,
 * and then currentStep flips so that slot counts as shown. Because animateTo suspends, later
 * values wait until the animation ends.
 */
package app.workout.feedback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import androidx.constraintlayout.compose.ConstraintSet as t_2

internal class ProgressCollector(
    private val messageFlow: Channel<t_2>,
    private val currentStep: MutableState<Int>,
    private val anchor: Animatable<Float, AnimationVector1D>,
    private val animationDuration: androidx.compose.animation.core.AnimationSpec<Float>,
    private val refreshTiming: (() -> Unit)?,
    private val anchor2: MutableState<t_2>,
    private val anchor3: MutableState<t_2>,
) {
    private lateinit var iterator: ChannelIterator<t_2>

    suspend fun collect() {
        iterator = messageFlow.iterator()
        while (iterator.hasNext()) {
            val firstOrNull = iterator.next()
            // Prefer the newest pending value over the one just received
            val latest = messageFlow.tryReceive().getOrNull()
            val value = latest ?: firstOrNull
            val shown = if (currentStep.value == 1) anchor2.value else anchor3.value
            if (value != shown) {
                if (currentStep.value == 1) {
                    anchor3.value = value
                } else {
                    anchor2.value = value
                }
                // With step 1, progress animates to 1f, and then step becomes 0.
                anchor.animateTo(currentStep.value.toFloat(), animationDuration)
                currentStep.value = if (currentStep.value == 1) 0 else 1
                refreshTiming?.invoke()
            }
        }
    }
}
