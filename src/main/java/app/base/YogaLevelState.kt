/*
 * Screen state for picking a yoga experience level; DEFAULT gives its starting value.
 */
package app.base

import app.gender.ExperienceLevel
import app.mvi.StateSignal

data class YogaLevelState(
    val loading: Boolean,
    val buttonEnabled: Boolean,
    val currentYogaLevel: ExperienceLevel,
    val checkedLevel: ExperienceLevel
) : StateSignal {
    companion object {
        /**
         * Starting state: not loading, button disabled, and both the current and checked levels
         * set to BEGINNER.
         */
        val DEFAULT = YogaLevelState(
            loading = false,
            buttonEnabled = false,
            currentYogaLevel = ExperienceLevel.BEGINNER,
            checkedLevel = ExperienceLevel.BEGINNER
        )
    }
}
