/*
 * Defines the "nps_dialog" route: navigateToDialog writes five enum keys as string arguments, and
 * Content reads each back, resolves it to its enum value and renders NpsScreen. typeFromArgs is
 * shared by both sides, so navigateToDialog can skip a push when the current entry already shows
 * the same screen type. Any argument that is absent or matches no enum value throws through
 * missingArgument.
 */
package app.nps2

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent as DialogRoute
import app.featureflags3.FeatureFlags
import app.marketing.ShowType
import app.feedback2.FeedbackSource
import app.feedback2.FeedbackTrigger

/**
 * Destination of the NPS dialog. Every argument is passed as the key of its enum value.
 */
object NpsDialogDestination : NavRoute.ArgumentRoute("nps_dialog"), DialogRoute {
    private const val ARG_TYPE = "arg_type"
    private const val ARG_FEEDBACK_TYPE = "arg_feedback_type"
    private const val ARG_FEEDBACK_SOURCE = "arg_feedback_source"
    private const val ARG_TRIGGER_ID = "arg_trigger_id"
    private const val ARG_RATE_US_FLAG = "arg_rate_us_flag"

    /**
     * Resolves ARG_TYPE by a linear search over ScreenType values. A null bundle, a missing string
     * and a key that matches no value all reach missingArgument, so callers never get null back.
     */
    @JvmStatic
    fun typeFromArgs(navArgs: NavBackStackEntry): ScreenType {
        val arguments = navArgs.arguments
        val key = arguments?.getString(ARG_TYPE)
        if (key != null) {
            for (type in ScreenType.values()) {
                if (type.key == key) return type
            }
        }
        missingArgument(ARG_TYPE)
    }

    // The sheet's arguments are all mandatory: a missing or unknown one fails with its name.
    private fun missingArgument(name: String): Nothing =
        throw RuntimeException("'$name' argument is mandatory, but was not present!")

    @Composable
    override fun NavBackStackEntry.Content() {
        val type = typeFromArgs(this)
        // ARG_FEEDBACK_TYPE carries a FeedbackSource key and ARG_FEEDBACK_SOURCE carries a
        // FeedbackTrigger key, the same way navigateToDialog writes them. firstOrNull turns an
        // unknown key into the same missing-argument failure as an absent one.
        val feedbackType = this.arguments?.getString(ARG_FEEDBACK_TYPE)
            ?.let { key -> FeedbackSource.values().firstOrNull { it.key == key } }
            ?: missingArgument(ARG_FEEDBACK_TYPE)
        val feedbackSource = this.arguments?.getString(ARG_FEEDBACK_SOURCE)
            ?.let { key -> FeedbackTrigger.values().firstOrNull { it.key == key } }
            ?: missingArgument(ARG_FEEDBACK_SOURCE)
        val triggerId = this.arguments?.getString(ARG_TRIGGER_ID)
            ?.let { key -> ShowType.values().firstOrNull { it.key == key } }
            ?: missingArgument(ARG_TRIGGER_ID)
        // The flag is matched by membership in keySet, not by equality. navigateToDialog stores
        // the first key of the same set.
        val rateUsFlag = this.arguments?.getString(ARG_RATE_US_FLAG)
            ?.let { key -> FeatureFlags.RateUsVariant.values().firstOrNull { it.keySet.contains(key) } }
            ?: missingArgument(ARG_RATE_US_FLAG)
        NpsScreen(type, feedbackType, feedbackSource, triggerId, rateUsFlag)
    }

    // Each argument is a string (app.onboarding.body.ScreenLambda kinds 20..24 set NavType.StringType).
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(ARG_TYPE) { type = NavType.StringType },
            navArgument(ARG_FEEDBACK_TYPE) { type = NavType.StringType },
            navArgument(ARG_FEEDBACK_SOURCE) { type = NavType.StringType },
            navArgument(ARG_TRIGGER_ID) { type = NavType.StringType },
            navArgument(ARG_RATE_US_FLAG) { type = NavType.StringType }
        )

    fun navigateToDialog(navController: NavController, screenType: ScreenType, feedbackSource: FeedbackSource, feedbackTrigger: FeedbackTrigger, showType: ShowType, rateUsVariant: FeatureFlags.RateUsVariant) {
        val currentEntry = navController.currentBackStackEntry
        val currentRoute = currentEntry?.destination?.route
        val dialogRoute = route()
        // The dialog of the same type is already shown
        if (currentRoute == dialogRoute && currentEntry != null && typeFromArgs(currentEntry) == screenType) {
            // Returning here leaves the back stack unchanged. A different screen type on the same
            // route still falls through and pushes a new entry.
            return
        }
        // keySet.first() throws if the variant's key set is empty. The stored key maps back to
        // this same variant in Content only while no earlier variant's key set also contains it.
        val args = arrayOf<Pair<String, Any?>>(
            ARG_TYPE to screenType.key,
            ARG_FEEDBACK_TYPE to feedbackSource.key,
            ARG_FEEDBACK_SOURCE to feedbackTrigger.key,
            ARG_TRIGGER_ID to showType.key,
            ARG_RATE_US_FLAG to rateUsVariant.keySet.first()
        )
        // ScreenLambda kind 25: launchSingleTop = false.
        navigateWithArgs(navController, args) { launchSingleTop = false }
    }

    fun navigateToRateUs(navController: NavController, triggerId: ShowType, rateUsFlag: FeatureFlags.RateUsVariant) {
        // Fixes FeedbackSource.APP and FeedbackTrigger.RATE_US for the rate-us case, so only the
        // show type and the variant vary between calls.
        navigateToDialog(navController, ScreenType.RATE_US, FeedbackSource.APP, FeedbackTrigger.RATE_US, triggerId, rateUsFlag)
    }
}
