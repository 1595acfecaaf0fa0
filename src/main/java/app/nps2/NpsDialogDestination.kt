package app.nps2

import app.navigation.compose.NavRoute
import app.navigation.dialog.DialogRoute
import app.navigation5.ComposableLambdaWrapper
import app.onboarding.body.ScreenLambda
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

    @JvmStatic
    fun typeFromArgs(navArgs: G3.j_2): ScreenType {
        val arguments = navArgs.a()
        val key = arguments?.getString(ARG_TYPE)
        if (key != null) {
            for (type in ScreenType.values()) {
                if (type.key == key) return type
            }
        }
        i6.r5_2.c(ARG_TYPE)
    }

    override fun G3.j_2.content(composer: Y.o_2, changed: Int) {
        val composerImpl = composer as Y.p_2
        composerImpl.b0(-1968535729)
        val type = typeFromArgs(this)
        // Each argument is looked up by exact key. A missing or unknown value ends in the same
        // r5_2.c call with that argument's name.
        val feedbackType = this.a()?.getString(ARG_FEEDBACK_TYPE)
            ?.let { key -> FeedbackSource.values().firstOrNull { it.key == key } }
            ?: i6.r5_2.c(ARG_FEEDBACK_TYPE)
        val feedbackSource = this.a()?.getString(ARG_FEEDBACK_SOURCE)
            ?.let { key -> FeedbackTrigger.values().firstOrNull { it.key == key } }
            ?: i6.r5_2.c(ARG_FEEDBACK_SOURCE)
        val triggerId = this.a()?.getString(ARG_TRIGGER_ID)
            ?.let { key -> ShowType.values().firstOrNull { it.key == key } }
            ?: i6.r5_2.c(ARG_TRIGGER_ID)
        // The flag is matched by membership in keySet, not by equality. navigateToDialog stores
        // the value built by mj.J_2.G from the same set.
        val rateUsFlag = this.a()?.getString(ARG_RATE_US_FLAG)
            ?.let { key -> FeatureFlags.RateUsVariant.values().firstOrNull { it.keySet.contains(key) } }
            ?: i6.r5_2.c(ARG_RATE_US_FLAG)
        NpsDialogScreen.render(type, feedbackType, feedbackSource, triggerId, rateUsFlag, composerImpl, 0)
        composerImpl.w()?.d = ComposableLambdaWrapper(this@NpsDialogDestination, this, changed, 12)
    }

    override val arguments: List<G3.f_2>
        get() = listOf(
            app.ui6.M3.d(ARG_TYPE, ScreenLambda(20)),
            app.ui6.M3.d(ARG_FEEDBACK_TYPE, ScreenLambda(21)),
            app.ui6.M3.d(ARG_FEEDBACK_SOURCE, ScreenLambda(22)),
            app.ui6.M3.d(ARG_TRIGGER_ID, ScreenLambda(23)),
            app.ui6.M3.d(ARG_RATE_US_FLAG, ScreenLambda(24))
        )

    fun navigateToDialog(navController: G3.n_2, screenType: ScreenType, feedbackSource: FeedbackSource, feedbackTrigger: FeedbackTrigger, showType: ShowType, rateUsVariant: FeatureFlags.RateUsVariant) {
        val currentEntry = navController.g()
        val currentRoute = currentEntry?.e?.B
        val dialogRoute = route()
        // The dialog of the same type is already shown
        if (currentRoute == dialogRoute && currentEntry != null && typeFromArgs(currentEntry) == screenType) {
            return
        }
        // Navigation continues when another route is on top or the shown dialog has a different
        // type.
        val args = arrayOf<Pair<String, Any?>>(
            ARG_TYPE to screenType.key,
            ARG_FEEDBACK_TYPE to feedbackSource.key,
            ARG_FEEDBACK_SOURCE to feedbackTrigger.key,
            ARG_TRIGGER_ID to showType.key,
            ARG_RATE_US_FLAG to mj.J_2.G(rateUsVariant.keySet)
        )
        navigate(navController, args, ScreenLambda(25))
    }

    fun navigateToRateUs(navController: G3.n_2, triggerId: ShowType, rateUsFlag: FeatureFlags.RateUsVariant) {
        // Only the trigger and the flag vary; the type, feedback source and feedback trigger are
        // fixed.
        navigateToDialog(navController, ScreenType.RATE_US, FeedbackSource.APP, FeedbackTrigger.RATE_US, triggerId, rateUsFlag)
    }
}
