package fenvarix

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.BodyShape as FaceType
import app.ui6.ComposeScreens3.ChipFilterPanel as FaceZoneSelector
import kotlinx.coroutines.CoroutineScope
import onboarding4.FaceZone
import onboarding4.Gender
import onboarding4.OnBoardingUser
import onboarding4.ScreenData

/**
 * The FACE_ZONES step's content (onboarding3.OnboardingScreenLambda kind 5, moved out so that the
 * renderer app.ui6.ComposeScreens3.ScreenContent can call it directly).
 */
@Composable
fun FaceZonesContent(source: ScreenData, scope: OnBoardingBackHandlerState) {
                // A null config leaves isFat false, so the clean drawables are used.
                val isFat = source.getActualScreenConfig()?.fat == FaceType.FAT
                val userState = scope.onBoardingViewModel.profileFlow.collectAsState()
                // A user with no gender set gets the face zones, the same as FEMALE.
                val gender = userState.value.gender ?: Gender.FEMALE
                // Male users pick body zones, everyone else face zones drawn for their face type.
                val data = remember(gender, isFat) {
                    // Rebuilt only when gender or isFat changes, not on every change to the user.
                    if (gender == Gender.MALE) {
                        val zones = listOf(
                            FaceZone(
                                key = "abs",
                                titleRes = R.string.onboarding_expectations_abs,
                                overlayImageRes = R.drawable.facezone_abs,
                            ),
                            FaceZone(
                                key = "chest",
                                titleRes = R.string.onboarding_expectations_chest,
                                overlayImageRes = R.drawable.facezone_chest,
                            ),
                            FaceZone(
                                key = "back",
                                titleRes = R.string.onboarding_expectations_back,
                                overlayImageRes = R.drawable.facezone_back,
                            ),
                            FaceZone(
                                key = "triceps",
                                titleRes = R.string.onboarding_expectations_triceps,
                                overlayImageRes = R.drawable.facezone_triceps,
                            ),
                            FaceZone(
                                key = "biceps",
                                titleRes = R.string.onboarding_expectations_biceps,
                                overlayImageRes = R.drawable.facezone_biceps,
                            ),
                            FaceZone(
                                key = "shoulders",
                                titleRes = R.string.onboarding_expectations_shoulders,
                                overlayImageRes = R.drawable.facezone_shoulders,
                            ),
                            FaceZone(
                                key = "lower body",
                                titleRes = R.string.onboarding_expectations_lower_body,
                                overlayImageRes = R.drawable.facezone_lower_body,
                            ),
                        )
                        // Only the body zone layout sets this 34 dp start inset; the face layout
                        // below keeps the default.
                        FenvaRixScreenData(
                            mainImageRes = R.drawable.onboarding_expectations_title_body,
                            mainImagePadding = PaddingValues(start = 34.dp),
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
                                key = "forehead",
                                titleRes = R.string.onboarding_expectations_forehead,
                                overlayImageRes = bowTieBangsForehead,
                            ),
                            FaceZone(
                                key = "eye_area",
                                titleRes = R.string.onboarding_expectations_eye_area,
                                overlayImageRes = bowTieBangsEyes,
                            ),
                            FaceZone(
                                key = "cheeks",
                                titleRes = R.string.onboarding_expectations_cheeks,
                                overlayImageRes = bowTieBangsCheeks,
                            ),
                            FaceZone(
                                key = "mouth_area",
                                titleRes = R.string.onboarding_expectations_mouth_area,
                                overlayImageRes = bowTieBangsMouthArea,
                            ),
                            FaceZone(
                                key = "chin",
                                titleRes = R.string.onboarding_expectations_chin,
                                overlayImageRes = bowTieBangsChin,
                            ),
                            FaceZone(
                                key = "neck",
                                titleRes = R.string.onboarding_expectations_neck,
                                overlayImageRes = bowTieBangsNeck,
                            ),
                            FaceZone(
                                key = "whole_face",
                                titleRes = R.string.onboarding_expectations_whole_face,
                                overlayImageRes = bowTieBangsWholeFace,
                            ),
                        )
                        FenvaRixScreenData(
                            mainImageRes = animationResId,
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

/** Continue is enabled only with at least one face zone picked; null and empty both disable it. */
fun FenvaRixSelectionEffect(
    scope: OnBoardingBackHandlerState,
    userState: State<OnBoardingUser>,
): suspend CoroutineScope.() -> Unit = {
    scope.setState(!userState.value.fenvaRix.isNullOrEmpty())
}
