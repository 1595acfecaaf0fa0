/*
 * Shows the yoga type onboarding step. It reads the profile from the onboarding view model and
 * offers three yoga types matched to the profile's gender. The chosen type is written back through
 * updateYogaType, and the back-handler state is told whether a choice exists.
 */
package app.onboarding.yoga

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.listitem.OnBoardingBackHandlerState
import app.ui6.ClickableItemColumn
import onboarding4.Gender
import onboarding4.YogaType

@Composable
fun YogaTypeOnBoardingScreen(
    onBoardingBackHandlerState: OnBoardingBackHandlerState,
) {
    val state by onBoardingBackHandlerState.onBoardingViewModel.profileFlow.collectAsState()
    // Any gender value other than MALE gets the female list.
    val items = remember(state) {
        if (state.gender == Gender.MALE) {
            listOf(YogaType.BALANCE_MALE, YogaType.STRENGTH_MALE, YogaType.FLEXIBILITY_MALE)
        } else {
            listOf(YogaType.BALANCE_FEMALE, YogaType.STRENGTH_FEMALE, YogaType.FLEXIBILITY_FEMALE)
        }
    }
    val selectedOption = state.yogaType
    // Keyed on the selection, so setState reruns only when the chosen yoga type changes.
    LaunchedEffect(key1 = selectedOption) {
        onBoardingBackHandlerState.setState(state.yogaType != null)
    }

    ClickableItemColumn(
        items,
        state.yogaType,
        onBoardingBackHandlerState.onBoardingViewModel::updateYogaType,
        null,
    )
}
