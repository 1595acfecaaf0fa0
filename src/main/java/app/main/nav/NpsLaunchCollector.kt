/*
 * Turns each emitted Unit into a navigation to the NPS feedback dialog through the held
 * NavController. The screen type, source, trigger, first-show type and OFF rate-us variant are
 * fixed.
 */
package app.main.nav

import app.featureflags3.FeatureFlags.RateUsVariant
import app.feedback2.FeedbackSource
import app.feedback2.FeedbackTrigger
import app.marketing.ShowType
import app.nps2.NpsDialogDestination
import app.nps2.ScreenType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.NavController

class NpsLaunchCollector(private val navController: NavController) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Throws if the collecting coroutine has been cancelled, so no navigation starts after
        // cancellation.
        coroutineContext.ensureActive()
        NpsDialogDestination.navigateToDialog(
            navController = navController,
            screenType = ScreenType.NPS,
            feedbackSource = FeedbackSource.APP,
            feedbackTrigger = FeedbackTrigger.NPS,
            showType = ShowType.FIRST_SHOW,
            rateUsVariant = RateUsVariant.OFF
        )
    }
}
