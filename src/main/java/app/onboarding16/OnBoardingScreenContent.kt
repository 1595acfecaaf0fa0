package app.onboarding16

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.listitem.OnBoardingBackHandlerState
import app.onboarding.screen.OnBoardingLazyColumnBuilder
import app.ui6.ComposeUtils

object OnBoardingScreenContent {
    @Composable
    operator fun invoke(backHandlerState: OnBoardingBackHandlerState) {
        val onBoardingState = backHandlerState.onBoardingViewModel
        val userState = onBoardingState.userState.collectAsState()
        val isUserInit = userState.value.yogaLevel

        // Restarts whenever yogaLevel changes and cancels the previous run; userState goes in as
        // State, so the effect reads current values instead of those captured at launch.
        LaunchedEffect(isUserInit) {
            SelectedPageSync(
                userState = userState,
                lastVisibleIndex = backHandlerState.lastVisibleIndex
            )
        }

        ComposeUtils.ContentPanel {
            OnBoardingLazyColumnBuilder(
                backHandlerState = backHandlerState,
                userState = userState,
                lazyColumnState = backHandlerState.listState
            )
        }
    }
}
