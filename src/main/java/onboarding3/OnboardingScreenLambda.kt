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
import feedback.FeedbackStepContent
import app.bmi.UserFeedbackData
import onboarding4.FaceZone
import onboarding4.FitnessLevelChoice
import onboarding4.Gender
import onboarding4.PainArea
import onboarding4.QuizAnswer
import onboarding4.QuizQuestion
import onboarding4.ScreenData
import onboarding6.FaceType
import onboarding6.FocusType
import app.onboarding6.SocialProofAScreenConfig
import app.onboarding6.SensitiveZonesScreenConfig
import app.model.planItem
import plan.PlanScreenEffect
import screens.OnboardingContent
import sensation.SensationStepAction
import struggle.StruggleContent
import targetbody.TargetBodyTypeContent
import ui.FaceZoneSelector
import ui.rememberStepState

// Content of the onboarding builder screens; [kind] selects which screen is rendered.
class OnboardingScreenLambda(
    private val source: ScreenData,
    private val kind: Int,
) {

    /**
     * Every branch that shows user data collects userFlow as state, so the screen recomposes
     * whenever the view model publishes a new user.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun renderThree(scope: OnBoardingBackHandlerState) {
        // Values 0 to 5 each select one screen; any other value, negative ones included, renders
        // the feedback screen.
        when (kind) {
            0 -> {
                val userState = scope.onBoardingViewModel.profileFlow.collectAsState()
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
                val userState = scope.onBoardingViewModel.profileFlow.collectAsState()
                // The cast throws ClassCastException if this screen is configured with any other
                // config type; the same holds for the casts in the other branches.
                val config = source.requireScreenConfig<SensitiveZonesScreenConfig>()
                val selectedTypeState = rememberStepState(SensationType.Sensitive)
                // Back is intercepted only on the Duration step; on the Sensitive step it goes to
                // the next enabled handler.
                BackHandler(selectedTypeState.value == SensationType.Duration, SensationStepAction(2, selectedTypeState))
                // Next is only enabled on the first step, once pain areas are set and do not include NONE.
                val isNextEnabled = selectedTypeState.value == SensationType.Sensitive &&
                    userState.value.sensitiveZones?.contains(PainArea.NONE) == false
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
                planItem(source.requireScreenConfig<SocialProofAScreenConfig>())
            }

            3 -> StruggleContent(source, scope)

            4 -> {
                TargetBodyTypeContent(source, scope)
            }

            5 -> {
                // A null config leaves isFat false, so the clean drawables are used.
                val isFat = source.getActualScreenConfig()?.faceType == FaceType.FAT
                val userState = scope.onBoardingViewModel.profileFlow.collectAsState()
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

            else -> FeedbackStepContent(source, scope)
        }
    }
}
