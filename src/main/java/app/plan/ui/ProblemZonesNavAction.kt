/*
 * Navigates to the problem zones picker, passing all selected areas as one argument with a fade-in
 * enter animation.
 */
package app.plan.ui

import androidx.navigation.NavController as n_2
import app.gender.BodyArea
import app.navigation.compose.AnimationSpecSelector
import app.settings.plan.ProblemZonesArgument

internal class ProblemZonesNavAction :
    Function2<n_2, List<BodyArea>, Unit> {
    override fun invoke(
        navController: n_2,
        problemZones: List<BodyArea>
    ) {
        // Area keys are joined with commas into one string, so areas with keys back and hips are
        // sent as back,hips.
        ProblemZonesArgument.PROBLEM_ZONES.navigate(
            navController,
            "arg_problem_zones" to problemZones.joinToString(",") { it.key },
            animationSpecSelector = AnimationSpecSelector.FADE_IN_ENTER,
        )
    }
}
