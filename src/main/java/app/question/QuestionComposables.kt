/*
 * Draws a yes/no onboarding question: the current step picks a picture and title, and the shared
 * onboarding frame shows that title without its continue button. A column stacks the picture over
 * one button per YesNoOption. Tapping either button passes that option's key under "answer" to
 * onBoardingViewModel.onContinue, so the answer both moves the flow on and is reported with it.
 */
package app.question

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding.flow.OnboardingStep
import app.onboarding.ui.TextButton
import app.onboarding.ui.TextTonalButton
import app.ui6.ScreenHelpers
import onboarding4.ScreenData

/**
 * The question milestones (QUESTION_FITTER_A, QUESTION_RELAXED_A, QUESTION_SLEEP_A): one yes/no
 * question under a picture. Either answer continues the flow and reports its key as "answer".
 */
object QuestionComposables {

    /** The picture and title of each question milestone; any other step gets the first one. */
    private fun questionOf(step: OnboardingStep): SimpleQuestionModel = when (step) {
        OnboardingStep.QUESTION_RELAXED_A -> SimpleQuestionModel(R.drawable.question_relaxed_a, R.string.question_relaxed_a_title)
        OnboardingStep.QUESTION_SLEEP_A -> SimpleQuestionModel(R.drawable.question_sleep_a, R.string.question_sleep_a_title)
        else -> SimpleQuestionModel(R.drawable.question_fitter_a, R.string.question_fitter_a_title)
    }

    @Composable
    fun QuestionScreen(screenData: ScreenData) {
        // Keyed on the step, so the picture and title are looked up again only when the screen's
        // step changes, not on every recomposition.
        val question = remember(screenData.screen) { questionOf(screenData.screen) }
        // The two answer buttons take the place of the continue button.
        ScreenHelpers.ScreenContent(
            screenData,
            config = BaseOnBoardingBuilderScreenConfig(titleRes = question.titleRes, hasContinueButton = false),
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives the picture whatever height the buttons leave, and
                // ContentScale.Fit shrinks it to show whole without cropping; the null description
                // keeps it out of accessibility services.
                Image(
                    painter = painterResource(question.imageRes),
                    contentDescription = null,
                    modifier = Modifier.weight(1f).fillMaxWidth().padding(vertical = 16.dp),
                    contentScale = ContentScale.Fit,
                )
                // Buttons follow the enum's declaration order, and each builds its own onAnswer
                // lambda carrying that option's key.
                YesNoOption.values().forEach { option ->
                    val onAnswer = { onBoardingViewModel.onContinue(mapOf("answer" to option.key)) }
                    val buttonModifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)
                    // YES gets the filled button and every other option the tonal one, so the
                    // answers look different while doing the same thing.
                    if (option == YesNoOption.YES) {
                        TextButton(text = stringResource(option.titleRes), modifier = buttonModifier, onClick = onAnswer)
                    } else {
                        TextTonalButton(text = stringResource(option.titleRes), modifier = buttonModifier, enabled = true, onClick = onAnswer)
                    }
                }
            }
        }
    }
}
