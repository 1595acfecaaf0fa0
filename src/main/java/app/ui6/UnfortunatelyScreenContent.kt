package app.ui6

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import app.onboarding.ui.EmojiSelectableOption
import app.onboarding.ui.GoalType
import app.onboarding6.UnfortunatelyScreenConfig
import app.quiz4.SelectionToggleCallback
import onboarding4.Gender
import onboarding4.ScreenData
import onboarding4.WeightGainReason

/**
 * The UNFORTUNATELY step (moved out of ScreenComposables, whose other members stay listed): the
 * frame with the config's title, the reasons list as content (OnboardingLambda case 15), the
 * answers reported as "Unfortunately" (ScreenLambda case 8).
 */
@Composable
fun UnfortunatelyScreenContent(screenData: ScreenData) {
    // Throws ClassCastException unless the config is an UnfortunatelyScreenConfig.
    val screenConfig = screenData.requireScreenConfig() as UnfortunatelyScreenConfig
    val onboardingScreenBuilder = BaseOnBoardingBuilderScreenConfig(titleRes = screenConfig.titleRes)

    // remember keeps the same height builder across recompositions (ScreenLambda case 8 in place).
    val heightBuilder = remember { { state: OnBoardingBackHandlerState ->
        val unfortunatelyAnswers = state.onBoardingViewModel.getProfile().unfortunately
        // This key is capitalized, unlike the snake_case keys of the other steps. Whatever
        // reads these params sees it exactly as written.
        mapOf("Unfortunately" to unfortunatelyAnswers?.map { it.key })
    } }

    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = onboardingScreenBuilder,
        onAction = heightBuilder,
        content = { UnfortunatelyContent(screenConfig, this) }
    )
}

/** OnboardingLambda case 15: continue follows the selection; the reasons follow the gender. */
@Composable
fun UnfortunatelyContent(config: UnfortunatelyScreenConfig, scope: OnBoardingBackHandlerState) {
    val state = scope.onBoardingViewModel.profileFlow.collectAsState()
    val selected = state.value.unfortunately
    // Continue is enabled only with at least one reason picked; null and empty both disable it.
    LaunchedEffect(selected) { scope.setState(!selected.isNullOrEmpty()) }
    val gender = state.value.gender
    // Recomputed only when gender changes. config.allOptions is read at that
    // moment, so a later change to the config alone leaves the list as it is.
    val reasons = remember(gender) {
        // A null gender is treated as female, which keeps PREGNANCY in the list.
        val currentGender = state.value.gender ?: Gender.FEMALE
        var options = if (config.allOptions) {
            WeightGainReason.values().toList()
        } else {
            listOf(
                WeightGainReason.STRESS_OR_MENTAL_HEALTH,
                WeightGainReason.BUSY_WORK_OR_FAMILY_LIFE,
                WeightGainReason.MARRIAGE_OR_RELATIONSHIP,
                WeightGainReason.PREGNANCY,
                WeightGainReason.MEDICINE_OR_HORMONAL_DISORDER,
                WeightGainReason.NONE_OF_THE_ABOVE,
                WeightGainReason.MY_WEIGHT_IS_NORMAL
            )
        }
        // For example, a male user with allOptions off gets 6 of the 7 listed
        // reasons, everything except PREGNANCY.
        if (currentGender == Gender.MALE) {
            options = options.filter { it != WeightGainReason.PREGNANCY }
        }
        options
    }
    UnfortunatelyReasonsList(
        reasons,
        state.value.unfortunately ?: emptySet(),
        scope.onBoardingViewModel::updateUnfortunately,
        config.withCheckbox
    )
}

/**
 * The reasons list (ScreenComposables.ItemList, under the name OnboardingLambda case 15 calls it
 * by; its rows are app.feedback.WorkoutLazyColumnContent case 3): one row per option, its picture
 * at the end, a checkbox when [forEntry]; a tap adds or removes the option and hands the whole set
 * to [itemUpdater].
 */
@Composable
@NonSkippableComposable
fun UnfortunatelyReasonsList(
    foodItems: List<WeightGainReason>,
    existingIds: Set<WeightGainReason>,
    itemUpdater: (Set<WeightGainReason>) -> Unit,
    forEntry: Boolean,
) {
    ContentPanel {
        items(foodItems) { option ->
            EmojiSelectableOption(
                title = stringResource(option.titleRes),
                selected = existingIds.contains(option),
                type = if (forEntry) GoalType.CHECKBOX else GoalType.NONE,
                image = painterResource(option.emojiRes),
                onSelect = SelectionToggleCallback(itemUpdater, existingIds, option, 0)
            )
        }
    }
}
