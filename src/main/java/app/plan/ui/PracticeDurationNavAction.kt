/*
 * Navigates to the practice duration picker, passing the current duration by its key with a
 * fade-in enter animation.
 */
package app.plan.ui

import androidx.navigation.NavController as n_2
import app.consent.state.SolteBexSettings
import app.navigation.compose.AnimationSpecSelector
import app.settings.plan.PracticeDurationArgument

internal class PracticeDurationNavAction :
    Function2<n_2, SolteBexSettings.PracticeDuration, Unit> {
    override fun invoke(
        navController: n_2,
        duration: SolteBexSettings.PracticeDuration
    ) {
        // Only the key is passed, so the destination receives a string rather than the duration
        // object.
        PracticeDurationArgument.PLAN_PRACTICE_DURATION.navigate(
            navController,
            "arg_practice_duration" to duration.key,
            animationSpecSelector = AnimationSpecSelector.FADE_IN_ENTER
        )
    }
}
