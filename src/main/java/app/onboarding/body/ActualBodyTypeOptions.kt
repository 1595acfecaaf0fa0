package app.onboarding.body

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.bodytype2.ActualBodyTypeModel
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.ActualBodyTypeScreenConfig

/**
 * The ACTUAL_BODY_TYPE content (app.onboarding2.OnboardingLambda case 14): the body types for the
 * profile's gender, as ActualBodyTypeScreenConfig sets them (options, clothes).
 */
@Composable
fun OnBoardingBackHandlerState.ActualBodyTypeOptions(config: ActualBodyTypeScreenConfig) {
    val state = onBoardingViewModel.profileFlow.collectAsState()
    val bodyType = state.value.actualBodyType
    // Keyed on bodyType, so a change of body type cancels the running effect and starts it again.
    LaunchedEffect(bodyType, ActualBodyTypeEffect(this, state))
    // remember has no keys, so the female or male set is picked once when this body enters
    // composition. A later profile change does not swap the list.
    val items: List<ActualBodyTypeModel> = remember {
        // The item set depends on the profile the user is onboarding with.
        if (onBoardingViewModel.getProfile().isMale()) {
            MaleBodyTypeItems(config).items
        } else {
            FemaleBodyTypeItems(config).items
        }
    }
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        content = ActualBodyTypeList(items, this, state),
    )
}
