package app.onboarding13

import app.slider.ScopeRunner
import app.slider.WheelPickerState

suspend fun awaitStates(
    firstState: WheelPickerState,
    secondState: WheelPickerState,
    thirdState: WheelPickerState
) {
    // Calls collectWith on each state in turn, first to third.
    listOf(
        firstState,
        secondState,
        thirdState
    ).forEach { ScopeRunner.collectWith(it) }
}
