/*
 * Immutable state made of loading and button-enabled flags, the current plan duration and the
 * checked one, usable as a StateSignal.
 */
package app.contract2

import app.consent.state.SolteBexSettings
import app.mvi.StateSignal

data class PlanDurationState(
    val loading: Boolean,
    val buttonEnabled: Boolean,
    val currentPlanDuration: SolteBexSettings.PlanDuration,
    val checkedPlanDuration: SolteBexSettings.PlanDuration
) : StateSignal {
    companion object {
        /**
         * Starting state: not loading, button disabled, and both durations set to DAYS_14 so they
         * match.
         */
        val Default = PlanDurationState(
            loading = false,
            buttonEnabled = false,
            currentPlanDuration = SolteBexSettings.PlanDuration.DAYS_14,
            checkedPlanDuration = SolteBexSettings.PlanDuration.DAYS_14
        )
    }
}
