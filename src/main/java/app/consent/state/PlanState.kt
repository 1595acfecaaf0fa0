/*
 * Sealed root of plan state: Enabled is nested here, while Disabled extends it from its own file
 * in the same package.
 */
package app.consent.state

import app.ui.strings.UiText

sealed class PlanState {
    data class Enabled(
        val tutorialIds: Map<Int, Long>,
        val autoPlay: Boolean,
        val isShort: Boolean,
        val tutorialFinishTitle: Map<Int, UiText>,
    ) : PlanState()
}
