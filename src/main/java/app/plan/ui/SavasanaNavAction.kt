/*
 * Navigates to the savasana settings screen, passing whether savasana is currently enabled as a
 * Boolean argument, with a fade-in enter animation.
 */
package app.plan.ui

import androidx.navigation.NavController as n_2
import app.navigation.compose.AnimationSpecSelector
import app.settings.plan.SavasanaSettingsDestination

internal class SavasanaNavAction :
    Function2<n_2, Boolean, Unit> {
    override fun invoke(
        navController: n_2,
        isEnabled: Boolean
    ) {
        SavasanaSettingsDestination.navigate(
            navController,
            "arg_savasana_enabled" to isEnabled,
            animationSpecSelector = AnimationSpecSelector.FADE_IN_ENTER
        )
    }
}
