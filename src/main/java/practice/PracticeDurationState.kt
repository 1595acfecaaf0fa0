/*
 * Immutable state for choosing a practice duration. It holds a loading flag, whether the button is
 * enabled, the current duration and the checked duration.
 */
package practice

import app.consent.state.SolteBexSettings
import app.mvi.StateSignal

data class PracticeDurationState(
    val loading: Boolean,
    val buttonEnabled: Boolean,
    val currentPracticeDuration: SolteBexSettings.PracticeDuration,
    val checkedPracticeDuration: SolteBexSettings.PracticeDuration,
) : StateSignal {
    companion object {
        /**
         * Starting state: not loading, button disabled, and both durations set to DURATION_10_15,
         * so current and checked begin equal.
         */
        val DEFAULT = PracticeDurationState(
            loading = false,
            buttonEnabled = false,
            currentPracticeDuration = SolteBexSettings.PracticeDuration.DURATION_10_15,
            checkedPracticeDuration = SolteBexSettings.PracticeDuration.DURATION_10_15,
        )
    }
}
