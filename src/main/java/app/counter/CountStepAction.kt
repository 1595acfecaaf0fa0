/*
 * Steps the counter by one when a minus or plus icon is clicked, reading the clamped count and
 * writing the raw selection.
 */
package app.counter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class CountStepAction(
    val currentCount: State<Int?>,
    val selectedCount: MutableState<Int?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            // Decrement; an empty count becomes 0
            0 -> {
                // In 0..10 a count of 0 writes -1, which currentCount clamps back to 0.
                selectedCount.value = ((currentCount.value?.minus(1)) ?: 0)
            }
            // Increment; an empty count becomes 1
            else -> {
                selectedCount.value = ((currentCount.value?.plus(1)) ?: 1)
            }
        }
    }
}
