package feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.R
import app.bmi.UserFeedbackData
import app.bmi.showBmiContent
import app.listitem.OnBoardingBackHandlerState
import onboarding4.FitnessLevelChoice
import onboarding4.Gender
import onboarding4.QuizAnswer
import onboarding4.QuizQuestion
import onboarding4.ScreenData
import onboarding6.FocusType

/**
 * The FEEDBACK step's content (onboarding3.OnboardingScreenLambda kind 6 and up, moved out so that
 * the renderer app.bmi.showBmiScreen can call it directly): the user's BMI and three rows.
 */
@Composable
fun FeedbackStepContent(source: ScreenData, scope: OnBoardingBackHandlerState) {
    val context = LocalContext.current
    // Starts once on entering composition, like the plan screen effect.
    LaunchedEffect(Unit, FeedbackScreenEffect(scope))
    val userState = scope.onBoardingViewModel.profileFlow.collectAsState()
    // Read from the config only once; since remember has no key, a later config change
    // is not picked up while this screen stays composed.
    val exerciseFocusState = remember {
        mutableStateOf(source.getActualScreenConfig()?.focus == FocusType.EXERCISE)
    }
    // Keyed on the whole user value, so any change to any user field rebuilds the list
    // and the BMI data.
    val feedback = remember(userState.value, exerciseFocusState.value) {
        val user = userState.value
        val isExerciseFocus = exerciseFocusState.value
        val fitnessLevel = user.fitnessLevel
        val items = buildList {
            // A null answer map or any answer other than LIFESTYLE_YES gives the
            // "off" detail; both items use the same reason text.
            if (user.fitnessLevelAnswersA?.get(QuizQuestion.LIFESTYLE) == QuizAnswer.LIFESTYLE_YES) {
                add(
                    UserFeedbackData.Item(
                        iconRes = R.drawable.ic_fb_circadian_cycle,
                        title = context.getString(R.string.onboarding_feedback_circadian),
                        content = context.getString(R.string.onboarding_feedback_circadian_detail),
                    ),
                )
            } else {
                add(
                    UserFeedbackData.Item(
                        iconRes = R.drawable.ic_fb_bioclock,
                        title = context.getString(R.string.onboarding_feedback_circadian),
                        content = context.getString(R.string.onboarding_feedback_circadian_off),
                    ),
                )
            }
            // Null and any level other than BEGINNER or INTERMEDIATE fall to the
            // advanced item.
            when (fitnessLevel) {
                FitnessLevelChoice.BEGINNER -> add(
                    UserFeedbackData.Item(
                        iconRes = R.drawable.ic_fb_fitness_tracker,
                        title = context.getString(R.string.onboarding_feedback_fitness),
                        content = context.getString(R.string.onboarding_feedback_fitness_beginner),
                    ),
                )
                FitnessLevelChoice.INTERMEDIATE -> add(
                    UserFeedbackData.Item(
                        iconRes = R.drawable.ic_fb_fitness_tracker_intermediate,
                        title = context.getString(R.string.onboarding_feedback_fitness),
                        content = context.getString(R.string.onboarding_feedback_fitness_intermediate),
                    ),
                )
                else -> add(
                    UserFeedbackData.Item(
                        iconRes = R.drawable.ic_fb_fitness_tracker_advanced,
                        title = context.getString(R.string.onboarding_feedback_fitness),
                        content = context.getString(R.string.onboarding_feedback_fitness_advanced),
                    ),
                )
            }
            // The third item depends on focus: exercise focus gives a per-level item,
            // and any other focus lists problem zones.
            if (isExerciseFocus) {
                when (fitnessLevel) {
                    FitnessLevelChoice.BEGINNER -> add(
                        UserFeedbackData.Item(
                            iconRes = R.drawable.ic_fb_trackable_calories,
                            title = context.getString(R.string.onboarding_feedback_regenerate),
                            content = context.getString(R.string.onboarding_feedback_regenerate_beginner),
                        ),
                    )
                    FitnessLevelChoice.INTERMEDIATE -> add(
                        UserFeedbackData.Item(
                            iconRes = R.drawable.ic_fb_active_minutes,
                            title = context.getString(R.string.onboarding_feedback_regenerate),
                            content = context.getString(R.string.onboarding_feedback_regenerate_intermediate),
                        ),
                    )
                    else -> add(
                        UserFeedbackData.Item(
                            iconRes = R.drawable.ic_fb_trackable_calories_advanced,
                            title = context.getString(R.string.onboarding_feedback_regenerate),
                            content = context.getString(R.string.onboarding_feedback_regenerate_advanced),
                        ),
                    )
                }
            } else {
                // Lists up to 3 of the user's problem zones.
                val joined = user.problemZones
                    ?.take(3)
                    ?.joinToString { context.getString(it.problemZone.titleRes) } // = legal.LegalActionHandler(context, 7)
                    .orEmpty()
                // With null problemZones the detail is an empty string, but the item
                // is still added, so the list always has three items.
                add(
                    UserFeedbackData.Item(
                        iconRes = R.drawable.ic_fb_hydration,
                        title = context.getString(R.string.onboarding_feedback_nutrition),
                        content = joined,
                    ),
                )
            }
        }
        // A missing BMI becomes 0.0, which truncates to 0 and so lands in the first
        // bucket below.
        val bmiValue = user.bmi() ?: 0.0
        val silhouette = if (user.gender == Gender.MALE) R.drawable.ic_bmi_male else R.drawable.ic_bmi_female
        // base is the result for any BMI outside the handled ranges, that is 31 and
        // above or negative; its emoji color is drawn at 75% opacity.
        val base = UserFeedbackData(
            bmi = bmiValue,
            items = items,
            imageRes = silhouette,
            descriptionTitle = context.getString(R.string.onboarding_feedback_bmi_caption),
            descriptionMessage = context.getString(R.string.onboarding_feedback_bmi_description),
            descriptionEmoji = "\uD83E\uDD14",
            descriptionBackgroundColor = Color(0xFFFF535B).copy(alpha = 0.75f),
        )
        // toInt truncates toward zero, so 24.9 gives 24 (first bucket), 27.9 gives 27
        // (second) and 30.9 gives 30 (third); 31.0 falls through to base.
        when (bmiValue.toInt()) {
            in 0..24 -> base.copy(
                imageRes = if (user.gender == Gender.MALE) R.drawable.ic_bmi_over_male else R.drawable.ic_bmi_over_female,
                descriptionTitle = if (user.gender == Gender.MALE) context.getString(R.string.onboarding_feedback_bmi_over_male) else context.getString(R.string.onboarding_feedback_bmi_over_female),
                descriptionMessage = if (user.gender == Gender.MALE) context.getString(R.string.onboarding_feedback_bmi_normal_male) else context.getString(R.string.onboarding_feedback_bmi_normal_female),
                descriptionEmoji = "\uD83D\uDCAA",
                descriptionBackgroundColor = Color(0xFF1FB96B).copy(alpha = 0.75f),
            )
            in 25..27 -> base.copy(
                imageRes = if (user.gender == Gender.MALE) R.drawable.ic_bmi_overweight_male else R.drawable.ic_bmi_overweight_female,
                descriptionEmoji = "\uD83D\uDC46",
                descriptionBackgroundColor = Color(0xFFFCC419).copy(alpha = 0.75f),
            )
            in 28..30 -> base.copy(
                imageRes = if (user.gender == Gender.MALE) R.drawable.ic_bmi_obese_male else R.drawable.ic_bmi_obese_female,
            )
            else -> base
        }
    }
    // Recomposes with the rebuilt data whenever the remembered value changes.
    showBmiContent(feedback, Modifier, false)
}
