/*
 * Sealed set of side effects: Navigate to a Destination, or ShowRateUs with its trigger and
 * variant flag. Navigate is not a data class, so its instances compare by identity.
 */
package app.feedback

import app.marketing.ShowType
import app.featureflags3.FeatureFlags.RateUsVariant
import app.navigation.compose.Destination
import app.mvi.SideEffect

sealed class WorkoutAction : SideEffect {
    class Navigate(val destination: Destination) : WorkoutAction()

    data class ShowRateUs(
        val trigger: ShowType,
        val flag: RateUsVariant,
    ) : WorkoutAction()
}
