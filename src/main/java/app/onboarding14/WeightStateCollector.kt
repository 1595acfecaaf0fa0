/*
 * A suspending function object that scrolls four wheel pickers to their selected items strictly in
 * order, awaiting each scroll before starting the next.
 */
package app.onboarding14

import app.slider.WheelPickerState
import kotlinx.coroutines.CoroutineScope

class WeightStateCollector(
    private val firstState: WheelPickerState<*>,
    private val secondState: WheelPickerState<*>,
    private val thirdState: WheelPickerState<*>,
    private val fourthState: WheelPickerState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs one picker after the other.
        firstState.scrollToSelectedItem()
        secondState.scrollToSelectedItem()
        thirdState.scrollToSelectedItem()
        fourthState.scrollToSelectedItem()
    }
}
