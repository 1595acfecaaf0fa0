package app.ui6

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.exercise2.BendingQuestionnaire
import app.exercise2.LifestyleQuestionnaire
import app.exercise2.PushupsOptionsState
import app.exercise2.WalkingQuestionnaire
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding.fitness.QuestionProvider
import app.onboarding.flow.OnboardingStep
import app.onboarding.ui.TextOptionItem
import app.quiz4.SelectionToggleCallback
import onboarding4.Gender
import onboarding4.OnBoardingUser
import onboarding4.ScreenData

object MathUtils {

    /**
     * The question each FITNESS_QUESTION_* step asks; the squats/push-ups title follows the
     * user's gender (a missing gender counts as Gender.DEFAULT, as OnBoardingUser.isMale does).
     */
    private fun questionProviderOf(step: OnboardingStep, user: OnBoardingUser): QuestionProvider = when (step) {
        OnboardingStep.FITNESS_QUESTION_SQUATS_A ->
            PushupsOptionsState(user.gender ?: Gender.fromGender(app.gender.Gender.DEFAULT))
        OnboardingStep.FITNESS_QUESTION_BENDING_TO_KNEES_A -> BendingQuestionnaire()
        OnboardingStep.FITNESS_QUESTION_WALK_DAILY_A -> WalkingQuestionnaire()
        else -> LifestyleQuestionnaire()
    }

    /**
     * The four fitness-level questions (FITNESS_QUESTION_LIFESTYLE_A, _SQUATS_A,
     * _BENDING_TO_KNEES_A, _WALK_DAILY_A): the question's title over its answers, one of which is
     * chosen; the answer is kept in the profile's fitnessLevelAnswersA under the question, and
     * continue is enabled once the question has an answer.
     */
    @Composable
    fun screenContent(screenData: ScreenData) {
        val backHandlerState = ScreenHelpers.rememberPageState()
        val user by backHandlerState.onBoardingViewModel.profileFlow.collectAsState()
        // Built for the step once; the gender read for the push-ups title is the one at entry.
        val questionProvider = remember(screenData.screen) { questionProviderOf(screenData.screen, user) }
        ScreenHelpers.ScreenContent(
            screenData,
            config = BaseOnBoardingBuilderScreenConfig(titleRes = questionProvider.titleResId),
            backHandlerState = backHandlerState,
        ) {
            val answer = user.fitnessLevelAnswersA?.get(questionProvider.category)
            val state = this
            SideEffect { state.setState(answer != null) }
            ContentPanel {
                items(questionProvider.options) { option ->
                    TextOptionItem(
                        title = stringResource(option.titleRes),
                        selected = option.answer == answer,
                        onSelect = remember(state, questionProvider, option) {
                            SelectionToggleCallback(state, questionProvider, option, 1)
                        },
                    )
                }
            }
        }
    }
}
