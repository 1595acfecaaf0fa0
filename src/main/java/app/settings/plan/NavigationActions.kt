/*
 * Calls the result setter or navigation step that the integer action, fixed at construction,
 * selects for the value it receives. Actions 0 to 4 cast the value to the type their route or
 * argument object takes and hand it back as a navigation result with true. Action 5 treats the
 * value as a NavRoute to open, and any other number treats it as a SeriesCard. A value of the
 * wrong type throws ClassCastException at its cast.
 */
package app.settings.plan

import androidx.navigation.NavController
import app.nps.compose.SeriesPreviewScreen
import app.consent.state.SolteBexSettings
import app.gender.ExperienceLevel
import app.navigation.StartPoint
import app.navigation.compose.AnimationSpecSelector
import app.navigation.compose.NavRoute
import app.ui.status2.SeriesCard

/**
 * Callback bound to a nav controller; [action] selects which result is handed back
 * or which destination is opened for the received value.
 */
class NavigationActions(
    private val navController: NavController,
    private val action: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> PlanDurationNavType.setResult(
                navController,
                value as SolteBexSettings.PlanDuration,
                true
            )
            1 -> ProblemZonesArgument.PROBLEM_ZONES.setResult(navController, value as List<*>, true)
            2 -> YogaLevelArgument.PLAN_YOGA_LEVEL.setResult(navController, value as ExperienceLevel, true)
            3 -> PracticeDurationArgument.PLAN_PRACTICE_DURATION.setResult(
                navController,
                value as SolteBexSettings.PracticeDuration,
                true
            )
            4 -> SavasanaSettingsDestination.setResult(navController, value as Boolean, true)
            5 -> (value as NavRoute).navigate(navController)
            else -> {
                // Only SeriesCard.Card carries a seriesId, so other card kinds, or a null id, open
                // nothing.
                val item = value as SeriesCard
                val seriesId = (item as? SeriesCard.Card)?.seriesId

                if (seriesId != null) {
                    // Opens the series preview with auto join off and the series collection start
                    // point, using a fade-in enter.
                    SeriesPreviewScreen.navigate(
                        navController,
                        arrayOf(
                            "arg_series_id" to seriesId,
                            "arg_auto_join" to false,
                            "arg_start_point" to StartPoint.SERIES_COLLECTION.key
                        ),
                        AnimationSpecSelector.FADE_IN_ENTER
                    )
                }
            }
        }
    }
}
