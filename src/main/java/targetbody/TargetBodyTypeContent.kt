package targetbody

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.listing.BodyTypes as BodyTypeCatalog
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.TargetBodyTypeScreenConfig
import bodytype.MenBodyTypes
import bodytype.WomenBodyTypes
import onboarding4.ScreenData

/**
 * The TARGET_BODY_TYPE content (moved from onboarding3.OnboardingScreenLambda kind 4): the target
 * body types for the profile's gender, as TargetBodyTypeScreenConfig sets them.
 */
@Composable
fun TargetBodyTypeContent(source: ScreenData, scope: OnBoardingBackHandlerState) {
                val config = source.requireScreenConfig() as TargetBodyTypeScreenConfig
                val userState = scope.onBoardingViewModel.profileFlow.collectAsState()
                // Restarts whenever targetBodyType changes, as with the struggle effect above.
                LaunchedEffect(userState.value.targetBodyType, TargetBodyTypeEffect(scope, userState))
                // Remembered without keys, so the catalog is chosen from the profile read on first
                // composition; a later gender change does not rebuild it while this screen stays
                // composed.
                val bodyTypes: BodyTypeCatalog = remember {
                    // Any profile for which isMale() is false gets the women's catalog.
                    val isMale = scope.onBoardingViewModel.getProfile().isMale()
                    if (isMale) {
                        MenBodyTypes(config)
                    } else {
                        WomenBodyTypes(config)
                    }
                }
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
                    content = TargetBodyTypeList(bodyTypes, scope, userState, 0),
                )
}
