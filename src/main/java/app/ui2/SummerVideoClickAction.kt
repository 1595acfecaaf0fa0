/*
 * Turns a case index into a click handler that records one analytics event and then navigates, so
 * one class can serve several buttons.
 */
package app.ui2

import androidx.navigation.NavController
import analytics.AnalyticsManager
import app.compose.ScreenCallbacks

class SummerVideoClickAction(
    private val analyticsManager: AnalyticsManager,
    private val navController: NavController,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Every case tracks its event before navigating. Case 2 alone opens the video; the others
        // call popBackStack.
        when (caseIndex) {
            // The skip event carries its action as a pair, unlike the plain trackEvent calls in
            // cases 1 and 2.
            0 -> {analyticsManager.trackEventWithPairs("summer_video__click", "action" to "skip")
                navController.popBackStack()
            }
            1 -> {
                analyticsManager.trackEvent("summer_overview_close__click")
                navController.popBackStack()
            }
            2 -> {
                analyticsManager.trackEvent("summer_overview_watch__click")
                // Moves forward to the video route through its shared instance instead of leaving
                // the current screen.
                SummerBodyVideoDestination.instance.navigate(navController, ScreenCallbacks(15))
            }

            3 -> {
                analyticsManager.trackEventWithPairs("whats_new__screen__click", "action" to "skip")
                navController.popBackStack()
            }
            else -> {
                // Shares its event name with case 3 and differs only in the action value; any
                // index above 3 or below 0 reaches here, so 7 records action = continue.
                analyticsManager.trackEventWithPairs("whats_new__screen__click", "action" to "continue")
                navController.popBackStack()
            }
        }
    }

}
