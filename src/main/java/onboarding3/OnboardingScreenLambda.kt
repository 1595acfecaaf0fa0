/*
 * Renders one onboarding step chosen by the integer kind, passing the shared ScreenData and
 * back-handler scope to a per-step composable. Kind 0 adds saveable input-mode state, a
 * conditional back handler and an animated switch between modes. Kind 2 starts a one-time effect
 * and renders a plan item from the screen's SocialProofAScreenConfig. Any kind outside 0 to 5
 * falls back to feedback content.
 */
package onboarding3

import app.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import backnav.StateBackAction
import app.listitem.OnBoardingBackHandlerState
import defaults.DefaultStateFactory
import app.bmi.showBmiContent
import feedback.FeedbackStepContent
import app.bmi.UserFeedbackData
import onboarding4.FitnessLevelChoice
import onboarding4.Gender
import onboarding4.QuizAnswer
import onboarding4.QuizQuestion
import onboarding4.ScreenData
import onboarding6.FocusType
import app.onboarding6.SocialProofAScreenConfig
import app.model.planItem
import plan.PlanScreenEffect
import sensation.SensitiveZonesContent
import fenvarix.FaceZonesContent
import struggle.StruggleContent
import targetbody.TargetBodyTypeContent

// Content of the onboarding builder screens; [kind] selects which screen is rendered.
class OnboardingScreenLambda(
    private val source: ScreenData,
    private val kind: Int,
) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun renderThree(scope: OnBoardingBackHandlerState) {
        when (kind) {
            0 -> {
                // Collects the view model's profile flow as state, so the date content recomposes
                // whenever the profile changes.
                val userState = scope.onBoardingViewModel.profileFlow.collectAsState()
                // rememberSaveable keeps the selected mode across configuration changes instead of
                // resetting it.
                val modeState = rememberSaveable(init = DefaultStateFactory(9))
                // Back presses are intercepted only while the mode is DATE; in other modes they
                // pass to outer handlers.
                BackHandler(modeState.value == DateInputMode.DATE, StateBackAction(7, modeState))
                AnimatedContent(
                    modeState.value,
                    content = DateStepContent(source, userState, scope, modeState),
                )
            }

            1 -> SensitiveZonesContent(source, scope)

            2 -> {
                // Keyed on Unit, so the effect starts once when this branch enters composition and
                // is not restarted on recomposition.
                LaunchedEffect(Unit, PlanScreenEffect(scope))
                planItem(source.requireScreenConfig<SocialProofAScreenConfig>())
            }

            3 -> StruggleContent(source, scope)

            4 -> {
                TargetBodyTypeContent(source, scope)
            }

            5 -> FaceZonesContent(source, scope)

            else -> FeedbackStepContent(source, scope)
        }
    }
}
