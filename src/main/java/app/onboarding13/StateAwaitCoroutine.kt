/*
 * Stops any scroll in progress on three wheel picker states in turn, suspending until each one
 * stops.
 */
package app.onboarding13

import androidx.compose.foundation.gestures.stopScroll
import app.slider.WheelPickerState

suspend fun awaitStates(
    firstState: WheelPickerState<*>,
    secondState: WheelPickerState<*>,
    thirdState: WheelPickerState<*>
) {
    listOf(
        firstState,
        secondState,
        thirdState
    ).forEach { it.scrollableState.stopScroll() }
}
