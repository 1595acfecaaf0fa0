/*
 * Navigates to the yoga level picker, passing the current experience level by its key with a
 * fade-in enter animation.
 */
package app.plan.ui

import androidx.navigation.NavController as n_2
import app.gender.ExperienceLevel
import app.navigation.compose.AnimationSpecSelector
import app.settings.plan.YogaLevelArgument

internal class YogaLevelNavAction :
    Function2<n_2, ExperienceLevel, Unit> {
    override fun invoke(
        navController: n_2,
        yogaLevel: ExperienceLevel
    ) {
        // Uses the same fade-in selector as the other plan setting pickers.
        YogaLevelArgument.PLAN_YOGA_LEVEL.navigate(
            navController,
            "arg_yoga_level" to yogaLevel.key,
            animationSpecSelector = AnimationSpecSelector.FADE_IN_ENTER,
        )
    }
}
