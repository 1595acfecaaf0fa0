package app.plan.ui2

import planning.ObmeTiaV2State

class ProgressVisibilityUpdate(val enabled: Boolean) : (ObmeTiaV2State) -> ObmeTiaV2State {
    /**
     * Sets loading (the progress) rather than toggling it, so applying the update twice gives the same
     * state.
     */
    override fun invoke(state: ObmeTiaV2State): ObmeTiaV2State =
        state.copy(loading = enabled)
}
