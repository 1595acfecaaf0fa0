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
import app.ui.bodypart.SensationType
import app.listitem.OnBoardingBackHandlerState
import defaults.DefaultStateFactory
import fenvarix.FenvaRixScreenData
import fenvarix.FenvaRixSelectionEffect
import app.bmi.showBmiContent
import feedback.FeedbackScreenEffect
import app.bmi.UserFeedbackData
import labels.ContextLabel
import onboarding4.FaceZone
import onboarding4.FitnessLevelChoice
import onboarding4.Gender
import onboarding4.PainArea
import onboarding4.QuizAnswer
import onboarding4.QuizQuestion
import onboarding4.ScreenData
import onboarding6.FaceType
import onboarding6.FocusType
import onboarding6.PlanScreenConfig
import app.onboarding6.SensitiveZonesScreenConfig
import app.onboarding6.StruggleConfig
import app.model.PlanScreen
import plan.PlanScreenEffect
import screens.OnboardingContent
import sensation.SensationStepAction
import functions.ComposeSlotTriple
import struggle.StruggleSelectionEffect
import targetbody.TargetBodyTypeContent
import ui.FaceZoneSelector
import ui.StruggleSelector
import ui.rememberStepState

// Content of the onboarding builder screens; [kind] selects which screen is rendered.
class OnboardingScreenLambda(
    private val source: ScreenData,
    private val kind: Int,
) : ComposeSlotTriple {

    /**
     * Every branch that shows user data collects userFlow as state, so the screen recomposes
     * whenever the view model publishes a new user.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    override fun renderThree(scope: OnBoardingBackHandlerState) {
        // Values 0 to 5 each select one screen; any other value, negative ones included, renders
        // the feedback screen.
        when (kind) {
            0 -> {
                val userState = scope.onBoardingViewModel.userFlow.collectAsState()
                // rememberSaveable keeps the current mode across configuration changes and
                // saved-state restoration, so a rotation does not reset the step.
                val modeState = rememberSaveable(init = DefaultStateFactory(9))
                // Back is intercepted only while the mode is DATE; in any other mode the press
                // falls through to the next enabled handler.
                BackHandler(modeState.value == DateInputMode.DATE, StateBackAction(7, modeState))
                AnimatedContent(
                    modeState.value,
                    content = DateStepContent(source, userState, scope, modeState),
                )
            }

            1 -> {
                val userState = scope.onBoardingViewModel.userFlow.collectAsState()
                // The cast throws ClassCastException if this screen is configured with any other
                // config type; the same holds for the casts in the other branches.
                val config = source.requireScreenConfig() as SensitiveZonesScreenConfig
                val selectedTypeState = rememberStepState(SensationType.Sensitive)
                // Back is intercepted only on the Duration step; on the Sensitive step it goes to
                // the next enabled handler.
                BackHandler(selectedTypeState.value == SensationType.Duration, SensationStepAction(2, selectedTypeState))
                // Next is only enabled on the first step, once pain areas are set and do not include NONE.
                val isNextEnabled = selectedTypeState.value == SensationType.Sensitive &&
                    userState.value.painAreas?.contains(PainArea.NONE) == false
                // If painAreas is null, the safe call yields null, which is not equal to false, so
                // Next stays disabled until areas are picked.
                scope.NextButton(isNextEnabled, SensationStepAction(3, selectedTypeState))
                AnimatedContent(
                    selectedTypeState.value,
                    content = OnboardingContent(scope, userState, config, 3),
                )
            }

            2 -> {
                // Keyed on Unit, so the effect starts once when this branch enters composition and
                // is not restarted by recomposition.
                LaunchedEffect(Unit, PlanScreenEffect(scope))
                PlanScreen(source.requireScreenConfig() as PlanScreenConfig, null)
            }

            3 -> {
                val userState = scope.onBoardingViewModel.userFlow.collectAsState()
                // Keyed on the struggle selection, so each change cancels the running effect and
                // starts a new one.
                LaunchedEffect(userState.value.struggle, StruggleSelectionEffect(scope, userState))
                // A null selection is shown as nothing selected.
                val selected = userState.value.struggle ?: emptySet()
                val viewModel = scope.onBoardingViewModel
                StruggleSelector(
                    selected,
                    viewModel::addOrRemoveStruggle,
                    (source.requireScreenConfig() as StruggleConfig).emojiEnabled,
                    null,
                )
            }

            4 -> {
                TargetBodyTypeContent(source, scope)
            }

            5 -> {
                // A null config leaves isFat false, so the clean drawables are used.
                val isFat = source.getActualScreenConfig()?.faceType == FaceType.FAT
                val userState = scope.onBoardingViewModel.userFlow.collectAsState()
                // A user with no gender set gets the face zones, the same as FEMALE.
                val gender = userState.value.gender ?: Gender.FEMALE
                // Male users pick body zones, everyone else face zones drawn for their face type.
                val data = remember(gender, isFat) {
                    // Rebuilt only when gender or isFat changes, not on every change to the user.
                    if (gender == Gender.MALE) {
                        val zones = listOf(
                            FaceZone(
                                id = "abs",
                                labelResId = R.string.onboarding_expectations_abs,
                                imageResId = R.drawable.facezone_abs,
                            ),
                            FaceZone(
                                id = "chest",
                                labelResId = R.string.onboarding_expectations_chest,
                                imageResId = R.drawable.facezone_chest,
                            ),
                            FaceZone(
                                id = "back",
                                labelResId = R.string.onboarding_expectations_back,
                                imageResId = R.drawable.facezone_back,
                            ),
                            FaceZone(
                                id = "triceps",
                                labelResId = R.string.onboarding_expectations_triceps,
                                imageResId = R.drawable.facezone_triceps,
                            ),
                            FaceZone(
                                id = "biceps",
                                labelResId = R.string.onboarding_expectations_biceps,
                                imageResId = R.drawable.facezone_biceps,
                            ),
                            FaceZone(
                                id = "shoulders",
                                labelResId = R.string.onboarding_expectations_shoulders,
                                imageResId = R.drawable.facezone_shoulders,
                            ),
                            FaceZone(
                                id = "lower body",
                                labelResId = R.string.onboarding_expectations_lower_body,
                                imageResId = R.drawable.facezone_lower_body,
                            ),
                        )
                        // Only the body zone layout sets this 34 dp start inset; the face layout
                        // below keeps the default.
                        FenvaRixScreenData(
                            titleResId = R.drawable.onboarding_expectations_title_body,
                            imageSize = PaddingValues(start = 34.dp),
                            zones = zones,
                        )
                    } else {
                        // The title drawable follows the same fat or clean choice as the zone
                        // images.
                        val animationResId = if (isFat) R.drawable.face_zones_fat else R.drawable.face_zones_clean

                        // Each zone image has a fat and a clean variant, picked once from isFat so
                        // every zone matches the title image.
                        val bowTieBangsForehead = if (isFat) R.drawable.forehead_lines_fat else R.drawable.forehead_lines_clean
                        val bowTieBangsEyes = if (isFat) R.drawable.eyes_rings_fat else R.drawable.eyes_rings_clean
                        val bowTieBangsMouthArea = if (isFat) R.drawable.mouth_area_fat else R.drawable.mouth_area_clean
                        val bowTieBangsCheeks = if (isFat) R.drawable.cheeks_fat else R.drawable.cheeks_clean
                        val bowTieBangsChin = if (isFat) R.drawable.chin_fat else R.drawable.chin_clean
                        val bowTieBangsNeck = if (isFat) R.drawable.neck_fat else R.drawable.neck_clean
                        val bowTieBangsWholeFace = if (isFat) R.drawable.whole_face_fat else R.drawable.whole_face_clean

                        // The list order is the order passed to FaceZoneSelector; cheeks come
                        // before the mouth area here, not in the order of the variables above.
                        val zones = listOf(
                            FaceZone(
                                id = "forehead",
                                labelResId = R.string.onboarding_expectations_forehead,
                                imageResId = bowTieBangsForehead,
                            ),
                            FaceZone(
                                id = "eye_area",
                                labelResId = R.string.onboarding_expectations_eye_area,
                                imageResId = bowTieBangsEyes,
                            ),
                            FaceZone(
                                id = "cheeks",
                                labelResId = R.string.onboarding_expectations_cheeks,
                                imageResId = bowTieBangsCheeks,
                            ),
                            FaceZone(
                                id = "mouth_area",
                                labelResId = R.string.onboarding_expectations_mouth_area,
                                imageResId = bowTieBangsMouthArea,
                            ),
                            FaceZone(
                                id = "chin",
                                labelResId = R.string.onboarding_expectations_chin,
                                imageResId = bowTieBangsChin,
                            ),
                            FaceZone(
                                id = "neck",
                                labelResId = R.string.onboarding_expectations_neck,
                                imageResId = bowTieBangsNeck,
                            ),
                            FaceZone(
                                id = "whole_face",
                                labelResId = R.string.onboarding_expectations_whole_face,
                                imageResId = bowTieBangsWholeFace,
                            ),
                        )
                        FenvaRixScreenData(
                            titleResId = animationResId,
                            zones = zones,
                        )
                    }
                }
                // Restarts whenever the selected face zones change.
                LaunchedEffect(userState.value.fenvaRix, FenvaRixSelectionEffect(scope, userState))
                val modifier = Modifier.fillMaxWidth()
                // A null selection is passed on as an empty list.
                val selectedZones = userState.value.fenvaRix ?: emptyList()
                val viewModel = scope.onBoardingViewModel
                FaceZoneSelector(
                    data,
                    selectedZones,
                    viewModel::addOrRemoveFaceZone,
                    modifier,
                )
            }

            else -> {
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
                                ?.joinToString(transform = ContextLabel(context, 7))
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
        }
    }
}
